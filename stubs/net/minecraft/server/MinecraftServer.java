// Minecraft stand-in.
package net.minecraft.server;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.MixinAgent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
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
		levels = List.of(level(Level.OVERWORLD, new DimensionType(-64, 384, DimensionType.Skybox.OVERWORLD), seed, Biomes.ALL.subList(0, 1)),
			level(Level.NETHER, new DimensionType(0, 256, DimensionType.Skybox.NONE), seed, Biomes.ALL.subList(1, 6)));
	}

	private ServerLevel level(ResourceKey<Level> dimension, DimensionType type, long seed, List<ResourceKey<Biome>> biomes) {
		return new ServerLevel(dimension, type, new ChunkGenerator(seed, biomes), this, new Random(seed), new ArrayList<>(), new ArrayList<>(), new HashMap<>());
	}

	public List<ServerLevel> getAllLevels() { return levels; }
	public void tickServer() { ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this)); }

	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) registries.get(key); }
}
