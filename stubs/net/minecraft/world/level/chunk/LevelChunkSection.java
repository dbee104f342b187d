// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;

public record LevelChunkSection(PalettedContainer<Holder<Biome>> getBiomes) {}
