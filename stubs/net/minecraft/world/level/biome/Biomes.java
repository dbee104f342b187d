// Host stand-in.
package net.minecraft.world.level.biome;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public interface Biomes {
	ResourceKey<Biome> PLAINS = key("plains"), NETHER_WASTES = key("nether_wastes"), CRIMSON_FOREST = key("crimson_forest"),
		WARPED_FOREST = key("warped_forest"), SOUL_SAND_VALLEY = key("soul_sand_valley"), BASALT_DELTAS = key("basalt_deltas");
	/**
	 * Holds only these six keys; Minecraft's Biomes has no such list.
	 */
	List<ResourceKey<Biome>> ALL = List.of(PLAINS, NETHER_WASTES, CRIMSON_FOREST, WARPED_FOREST, SOUL_SAND_VALLEY, BASALT_DELTAS);
	private static ResourceKey<Biome> key(String path) { return ResourceKey.create(Registries.BIOME, Identifier.parse(path)); }
}
