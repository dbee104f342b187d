// Host stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, Map<String, Object> values) {
	public boolean hasProperty(String property) { return values.containsKey(property); }
	/**
	 * Adds even undefined properties, whereas Minecraft's setValue throws for those.
	 */
	public BlockState setValue(String property, Object value) {
		Map<String, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}
}
