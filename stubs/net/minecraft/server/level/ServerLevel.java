// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final DimensionType dimensionType;
	private final List<ResourceKey<Biome>> biomes;
	private final long seed;
	private final RegistryAccess registryAccess;
	private final Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(ResourceKey<Level> dimension, DimensionType dimensionType, List<ResourceKey<Biome>> biomes, long seed, RegistryAccess registryAccess) {
		super(dimension, seed);
		this.dimensionType = dimensionType;
		this.biomes = biomes;
		this.seed = seed;
		this.registryAccess = registryAccess;
	}

	public ServerLevel getLevel() { return this; }
	public DimensionType dimensionType() { return dimensionType; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public List<ServerPlayer> players() { return players; }
	public List<Entity> getAllEntities() { return entities; }
	public int getMinY() { return dimensionType.minY(); }
	public int getMaxY() { return dimensionType.minY() + dimensionType.height() - 1; }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
	public BlockState getBlockState(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos); }
	public Holder<Biome> getBiome(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBiome(pos); }
	public boolean noCollision(Entity entity) { return getBlockState(entity.blockPosition()).getBlock() == Blocks.AIR; }
	public boolean addFreshEntity(Entity entity) { return addFreshEntity(entity, this); }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
	}

	/** Asks ALLOW_LOAD with the level that loads the entity. */
	public boolean addFreshEntity(Entity entity, LevelAccessor loader) {
		return ServerEntityEvents.ALLOW_LOAD.listeners.stream().allMatch(l -> l.allowLoad(entity, loader, entity.spawnReason, false)) && entities.add(entity);
	}

	public ChunkAccess getChunk(int x, int z) {
		return chunks.computeIfAbsent(List.of(x, z), key -> {
			Random random = new Random(seed ^ x * 341873128712L ^ z * 132897987541L);
			Holder<Biome> biome = registryAccess.lookupOrThrow(Registries.BIOME).getOrThrow(biomes.get(random.nextInt(biomes.size())));
			ChunkAccess chunk = new ChunkAccess(x, z, getMinY(), dimensionType.height(), biome);
			ChunkGenerator generator = new ChunkGenerator();
			generator.fillFromNoise(chunk, random);
			WorldGenRegion region = new WorldGenRegion(this, chunk, random);
			generator.applyBiomeDecoration(region, chunk, new StructureManager());
			EntityType<Mob> type = EntityType.NETHER_MOBS.get(random.nextInt(EntityType.NETHER_MOBS.size()));
			Mob mob = type.create(this, EntitySpawnReason.CHUNK_GENERATION);
			mob.setPos(x * 16 + 8, 64, z * 16 + 8);
			chunk.generationLoad = BuiltInRegistries.ENTITY_TYPE.getKey(type) + (region.addFreshEntity(mob) ? " loaded" : " refused");
			return chunk;
		});
	}
}
