// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkGenerator {
	public void fillFromNoise(ChunkAccess chunk, Random random) {
		chunk.findBlocks(state -> true, (pos, state) -> {
			if (pos.getY() < 64) {
				chunk.setBlockState(pos, netherBlock(random), 0);
			}
		});
	}

	public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
		Random random = level.getRandom();
		for (int i = 0; i < 4; i++) {
			level.setBlock(new BlockPos(chunk.x * 16 + random.nextInt(16), 64, chunk.z * 16 + random.nextInt(16)), netherBlock(random), 3, 512);
		}
	}

	private static BlockState netherBlock(Random random) { return Blocks.NETHER.get(random.nextInt(Blocks.NETHER.size())).defaultBlockState(); }
}
