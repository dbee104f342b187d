// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public record PalettedContainer<T>(Object[] values) {
	public PalettedContainer(T value) {
		this(new Object[64]);
		Arrays.fill(values, value);
	}
	@SuppressWarnings("unchecked")
	public T get(int x, int y, int z) { return (T) values[(y * 4 + z) * 4 + x]; }
	public T getAndSet(int x, int y, int z, T value) {
		T old = get(x, y, z);
		values[(y * 4 + z) * 4 + x] = value;
		return old;
	}
}
