// Host stand-in.
package net.minecraft.server;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.MixinAgent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.DimensionType;

public class MinecraftServer {
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
	private final List<ServerLevel> levels;

	static {
		List.of(Blocks.AIR, EntityType.PLAYER);
		MixinAgent.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	public MinecraftServer(long seed) throws Exception {
		Registry<Biome> biomes = new Registry<>();
		registries.put(Registries.BIOME, biomes);
		Biomes.ALL.forEach(key -> biomes.register(key.location(), new Biome()));
		for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) {
			Path data = Path.of(url.toURI());
			Files.walk(data).map(file -> data.relativize(file).toString()).filter(file -> file.matches("[^/]+/worldgen/biome/.+\\.json"))
				.forEach(file -> biomes.register(Identifier.parse(file.replace("/worldgen/biome/", ":").replace(".json", "")), new Biome()));
		}
		// Each chunk later draws one biome from these lists in ServerLevel.getChunk, not from
		// Minecraft's noise-based biome sources.
		levels = List.of(level(Level.OVERWORLD, new DimensionType(-64, 384, DimensionType.Skybox.OVERWORLD), seed, Biomes.ALL.subList(0, 1)),
			level(Level.NETHER, new DimensionType(0, 256, DimensionType.Skybox.NONE), seed, Biomes.ALL.subList(1, 6)));
	}

	private ServerLevel level(ResourceKey<Level> dimension, DimensionType type, long seed, List<ResourceKey<Biome>> biomes) {
		return new ServerLevel(dimension, type, new ChunkGenerator(seed, biomes), this, new Random(seed), new ArrayList<>(), new ArrayList<>(), new HashMap<>());
	}

	public List<ServerLevel> getAllLevels() { return levels; }
	public ServerLevel getLevel(String id) { return levels.stream().filter(level -> level.dimension().location().toString().equals(id)).findFirst().orElseThrow(); }
	/**
	 * Only END_SERVER_TICK listeners run; Minecraft's tickServer also ticks levels, entities and
	 * spawning.
	 */
	public void tickServer() { ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this)); }

	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) registries.get(key); }

	public String runCommand(String[] a) {
		Map<String, Integer> counts = new TreeMap<>(), biomes = new TreeMap<>();
		switch (a[0]) {
			case "join":
				getLevel(a[1]).players().add(create(EntityType.PLAYER, a, 1));
				return "Joined";
			case "summon":
				Entity entity = create(BuiltInRegistries.ENTITY_TYPE.get(Identifier.parse(a[1])).orElseThrow().value(), a, 2);
				return getLevel(a[2]).addFreshEntity(entity) ? "Taken" : "Refused";
			case "chunk":
				ChunkAccess chunk = getLevel(a[1]).getChunk(Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				chunk.findBlocks(state -> true, (pos, state) -> {
					counts.merge(BuiltInRegistries.BLOCK.getKey(state.getBlock()) + (state.values().isEmpty() ? "" : "" + state.values()), 1, Integer::sum);
					biomes.merge(chunk.getBiome(pos).key().location().toString(), 1, Integer::sum);
				});
				return "Blocks " + counts + "\nBiomes " + biomes + "\nMobs " + chunk.generationLoads();
			case "tick":
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					tickServer();
				}
				for (ServerLevel level : levels) {
					level.getAllEntities().forEach(e -> counts.merge(level.dimension().location() + " " + BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())
						+ (e instanceof HappyGhast ghast && ghast.isBaby() ? " baby" : ""), 1, Integer::sum));
				}
				return "Entities " + counts;
			case "sky":
				return getLevel(a[1]).dimensionType().skybox().toString();
			default:
				return "Unknown command " + a[0];
		}
	}

	private <T extends Entity> T create(EntityType<T> type, String[] a, int i) {
		T entity = type.create(getLevel(a[i]), EntitySpawnReason.COMMAND);
		entity.setPos(Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), Double.parseDouble(a[i + 3]));
		return entity;
	}
}
