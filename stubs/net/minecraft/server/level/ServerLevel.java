// Host stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public record ServerLevel(ResourceKey<Level> dimension, DimensionType dimensionType, ChunkGenerator generator, MinecraftServer registryAccess,
		Random getRandom, List<ServerPlayer> players, List<Entity> getAllEntities, Map<List<Integer>, ChunkAccess> chunks) implements Level, ServerLevelAccessor {
	public ServerLevel getLevel() { return this; }
	public int getMinY() { return dimensionType.minY(); }
	public int getMaxY() { return dimensionType.minY() + dimensionType.height() - 1; }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
	public Holder<Biome> getBiome(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBiome(pos); }
	/**
	 * Checks only that the entity's own block is air; Minecraft tests the whole bounding box
	 * against colliding blocks and entities.
	 */
	public boolean noCollision(Entity entity) { return getChunk(entity.blockPosition().getX() >> 4, entity.blockPosition().getZ() >> 4).getBlockState(entity.blockPosition()).getBlock() == Blocks.AIR; }
	public boolean addFreshEntity(Entity entity) { return addFreshEntity(entity, this); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getAllEntities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
	}
	public boolean addFreshEntity(Entity entity, LevelAccessor loader) {
		return ServerEntityEvents.ALLOW_LOAD.stream().allMatch(l -> l.allowLoad(entity, loader, entity.spawnReason, false)) && getAllEntities.add(entity);
	}
	public ChunkAccess getChunk(int x, int z) {
		return chunks.computeIfAbsent(List.of(x, z), key -> {
			Random random = new Random(generator.seed() ^ x * 341873128712L ^ z * 132897987541L);
			ChunkAccess chunk = new ChunkAccess(getMinY(), dimensionType.height(), registryAccess.lookupOrThrow(Registries.BIOME).getOrThrow(generator.biomes().get(random.nextInt(generator.biomes().size()))));
			EntityType<Mob> type = EntityType.NETHER_MOBS.get(random.nextInt(EntityType.NETHER_MOBS.size()));
			// (64 - minY) × 256 covers every block below y 64, for example 16384 for the Nether's
			// minY 0, filled with random Nether blocks; Minecraft's Nether terrain comes from
			// noise.
			for (int i = 0; i < (64 - getMinY()) * 256; i++) {
				chunk.blocks()[i] = ChunkGenerator.netherBlock(random);
			}
			WorldGenRegion region = new WorldGenRegion(this, chunk);
			generator.applyBiomeDecoration(region, chunk, new StructureManager());
			Mob mob = type.create(this, EntitySpawnReason.CHUNK_GENERATION);
			mob.setPos(x * 16 + 8, 64, z * 16 + 8);
			chunk.generationLoads().add(BuiltInRegistries.ENTITY_TYPE.getKey(type) + (region.addFreshEntity(mob) ? " loaded" : " refused"));
			return chunk;
		});
	}
}
