// Host stand-in.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record ChunkGenerator(long seed, List<ResourceKey<Biome>> biomes) {
	/**
	 * Places one random block at fixed coordinates; Minecraft decorates with biome features.
	 */
	public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
		level.setBlock(new BlockPos(8, 64, 8), netherBlock(level.getLevel().getRandom()), 3, 512);
	}
	public static BlockState netherBlock(Random random) { return Blocks.NETHER.get(random.nextInt(Blocks.NETHER.size())).defaultBlockState(); }
}
