// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record ChunkGenerator(long seed, List<ResourceKey<Biome>> biomes) {
	public ChunkAccess createChunk(ServerLevel level, int x, int z) {
		Random random = new Random(seed ^ x * 341873128712L ^ z * 132897987541L);
		ChunkAccess chunk = new ChunkAccess(level.getMinY(), level.dimensionType().height(),
			level.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(biomes.get(random.nextInt(biomes.size()))));
		chunk.findBlocks(state -> true, (pos, state) -> {
			if (pos.getY() < 64) {
				chunk.setBlockState(pos, netherBlock(random), 0);
			}
		});
		WorldGenRegion region = new WorldGenRegion(level, chunk);
		applyBiomeDecoration(region, chunk, new StructureManager());
		EntityType<Mob> type = EntityType.NETHER_MOBS.get(random.nextInt(EntityType.NETHER_MOBS.size()));
		Mob mob = type.create(level, EntitySpawnReason.CHUNK_GENERATION);
		mob.setPos(x * 16 + 8, 64, z * 16 + 8);
		chunk.generationLoads().add(BuiltInRegistries.ENTITY_TYPE.getKey(type) + (region.addFreshEntity(mob) ? " loaded" : " refused"));
		return chunk;
	}

	public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
		Random random = level.getLevel().getRandom();
		for (int i = 0; i < 4; i++) {
			level.setBlock(new BlockPos(random.nextInt(16), 64, random.nextInt(16)), netherBlock(random), 3, 512);
		}
	}

	private static BlockState netherBlock(Random random) { return Blocks.NETHER.get(random.nextInt(Blocks.NETHER.size())).defaultBlockState(); }
}
