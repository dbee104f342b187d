// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public class PalettedContainer<T> {
	private final int size;
	private final Object[] values;

	public PalettedContainer(int size, T value) {
		this.size = size;
		values = new Object[size * size * size];
		Arrays.fill(values, value);
	}

	@SuppressWarnings("unchecked")
	public T get(int x, int y, int z) { return (T) values[(y * size + z) * size + x]; }

	public T getAndSet(int x, int y, int z, T value) {
		T old = get(x, y, z);
		values[(y * size + z) * size + x] = value;
		return old;
	}
}
