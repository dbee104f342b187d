// Host stand-in.
package net.minecraft.world.level.chunk;

import java.util.List;

/**
 * A plain list, without palette compression.
 */
public record PalettedContainer<T>(List<T> values) {
	public T get(int x, int y, int z) { return values.get((y * 4 + z) * 4 + x); }
	public T getAndSet(int x, int y, int z, T value) { return values.set((y * 4 + z) * 4 + x, value); }
}
