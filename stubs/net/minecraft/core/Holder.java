// Host stand-in.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
	/**
	 * Never empty here, whereas a direct Minecraft Holder has no key.
	 */
	public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
}
