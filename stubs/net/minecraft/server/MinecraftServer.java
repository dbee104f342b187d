// Stand-in for Minecraft.
package net.minecraft.server;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.MixinAgent;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;

public class MinecraftServer {
	private final List<ServerLevel> levels;

	static {
		List.of(Blocks.AIR, EntityType.PLAYER);
		MixinAgent.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	public MinecraftServer(long seed) throws Exception {
		Registry<Biome> biomes = new Registry<>();
		Biomes.ALL.forEach(key -> biomes.register(key.location(), new Biome()));
		Pattern biomeFile = Pattern.compile("([^/]+)/worldgen/biome/(.+)\\.json");
		for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) {
			Path data = Path.of(url.toURI());
			Files.walk(data).map(file -> biomeFile.matcher(data.relativize(file).toString())).filter(Matcher::matches)
				.forEach(file -> biomes.register(Identifier.parse(file.group(1) + ":" + file.group(2)), new Biome()));
		}
		RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.BIOME, biomes));
		levels = List.of(new ServerLevel(Level.OVERWORLD, new DimensionType(-64, 384, DimensionType.Skybox.OVERWORLD), new ChunkGenerator(seed, Biomes.ALL.subList(0, 1)), registryAccess),
			new ServerLevel(Level.NETHER, new DimensionType(0, 256, DimensionType.Skybox.NONE), new ChunkGenerator(seed, Biomes.ALL.subList(1, 6)), registryAccess));
	}

	public List<ServerLevel> getAllLevels() { return levels; }
	public void tickServer() { ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this)); }
}
