// Host stand-in.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/**
 * Holds biomes only, without block states.
 */
public record LevelChunkSection(PalettedContainer<Holder<Biome>> getBiomes) {}
