// Host stand-in.
package net.minecraft.world.level.block.state.properties;

public interface BlockStateProperties {
	/**
	 * A plain string here; Minecraft's PERSISTENT is a BooleanProperty.
	 */
	String PERSISTENT = "persistent";
}
