// Host stand-in.
package net.minecraft.world.level.dimension;

public record DimensionType(int minY, int height, Skybox skybox) {
	public enum Skybox { NONE, OVERWORLD, END }
}
