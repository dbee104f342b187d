// Host stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<Identifier, Holder<T>> byId = new HashMap<>();
	private final Map<T, Identifier> ids = new HashMap<>();
	public <V extends T> V register(Identifier id, V value) {
		// A repeated id silently replaces the entry, whereas Minecraft's registry rejects
		// duplicates.
		byId.put(id, new Holder<>(new ResourceKey<>(id), value));
		ids.put(value, id);
		return value;
	}
	public Optional<Holder<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
	public Identifier getKey(T value) { return ids.get(value); }
	public Holder<T> getOrThrow(ResourceKey<T> key) { return get(key.location()).orElseThrow(() -> new IllegalStateException("Missing " + key)); }
}
