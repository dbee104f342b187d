// Minecraft stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.level.block.state.*;

public class Block {
	private final BlockState defaultState;

	public Block(Map<String, Object> properties) { defaultState = new BlockState(this, properties); }
	public BlockState defaultBlockState() { return defaultState; }
}
