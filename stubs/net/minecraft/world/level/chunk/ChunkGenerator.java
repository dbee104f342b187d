// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record ChunkGenerator(long seed, List<ResourceKey<Biome>> biomes) {
	public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
		Random random = level.getLevel().getRandom();
		level.setBlock(new BlockPos(random.nextInt(16), 64, random.nextInt(16)), netherBlock(random), 3, 512);
	}
	public static BlockState netherBlock(Random random) { return Blocks.NETHER.get(random.nextInt(Blocks.NETHER.size())).defaultBlockState(); }
}
