// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ChunkAccess {
	public final int x, z;
	private final int minY;
	private final BlockState[] blocks;
	private final LevelChunkSection[] sections;
	/** The mob that generation loaded here, and whether the level took or refused it. */
	public String generationLoad;

	public ChunkAccess(int x, int z, int minY, int height, Holder<Biome> biome) {
		this.x = x;
		this.z = z;
		this.minY = minY;
		blocks = new BlockState[height * 256];
		Arrays.fill(blocks, Blocks.AIR.defaultBlockState());
		sections = new LevelChunkSection[height / 16];
		Arrays.setAll(sections, i -> new LevelChunkSection(new PalettedContainer<>(4, biome)));
	}

	public LevelChunkSection[] getSections() { return sections; }
	private int index(BlockPos pos) { return (pos.getY() - minY) * 256 + (pos.getZ() & 15) * 16 + (pos.getX() & 15); }
	public BlockState getBlockState(BlockPos pos) { return blocks[index(pos)]; }

	public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
		BlockState old = blocks[index(pos)];
		blocks[index(pos)] = state;
		return old;
	}

	public Holder<Biome> getBiome(BlockPos pos) {
		return sections[Math.max(0, Math.min(sections.length - 1, pos.getY() - minY >> 4))].getBiomes().get((pos.getX() & 15) >> 2, (pos.getY() & 15) >> 2, (pos.getZ() & 15) >> 2);
	}

	public void findBlocks(Predicate<BlockState> filter, BiConsumer<BlockPos, BlockState> output) {
		for (int i = 0; i < blocks.length; i++) {
			if (filter.test(blocks[i])) {
				output.accept(new BlockPos(x * 16 + (i & 15), minY + (i >> 8), z * 16 + (i >> 4 & 15)), blocks[i]);
			}
		}
	}
}
