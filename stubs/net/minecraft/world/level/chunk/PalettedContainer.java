// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public class PalettedContainer<T> {
	private final Object[] values = new Object[64];

	public PalettedContainer(T value) { Arrays.fill(values, value); }

	@SuppressWarnings("unchecked")
	public T get(int x, int y, int z) { return (T) values[(y * 4 + z) * 4 + x]; }

	public T getAndSet(int x, int y, int z, T value) {
		T old = get(x, y, z);
		values[(y * 4 + z) * 4 + x] = value;
		return old;
	}
}
