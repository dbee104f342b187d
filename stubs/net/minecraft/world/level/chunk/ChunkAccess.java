// Host stand-in.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record ChunkAccess(int minY, BlockState[] blocks, LevelChunkSection[] getSections, List<String> generationLoads) {
	public ChunkAccess(int minY, int height, Holder<Biome> biome) {
		this(minY, new BlockState[height * 256], new LevelChunkSection[height / 16], new ArrayList<>());
		Arrays.fill(blocks, Blocks.AIR.defaultBlockState());
		Arrays.setAll(getSections, i -> new LevelChunkSection(new PalettedContainer<>(new ArrayList<>(Collections.nCopies(64, biome)))));
	}
	/**
	 * A y outside the chunk throws ArrayIndexOutOfBoundsException here, whereas Minecraft's chunks
	 * return an air state.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks[index(pos)]; }
	public void setBlockState(BlockPos pos, BlockState state, int flags) { blocks[index(pos)] = state; }
	private int index(BlockPos pos) { return (pos.getY() - minY) * 256 + (pos.getZ() & 15) * 16 + (pos.getX() & 15); }
	public Holder<Biome> getBiome(BlockPos pos) {
		return getSections[pos.getY() - minY >> 4].getBiomes().get((pos.getX() & 15) >> 2, (pos.getY() & 15) >> 2, (pos.getZ() & 15) >> 2);
	}
	public void findBlocks(Predicate<BlockState> filter, BiConsumer<BlockPos, BlockState> output) {
		for (int i = 0; i < blocks.length; i++) {
			if (filter.test(blocks[i])) {
				output.accept(new BlockPos(i & 15, minY + (i >> 8), i >> 4 & 15), blocks[i]);
			}
		}
	}
}
