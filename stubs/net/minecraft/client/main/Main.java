// Stand-in for Minecraft's client: a single-player server driven by console commands, one a line.
package net.minecraft.client.main;

import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.level.chunk.ChunkAccess;
import org.joml.Vector4f;

public class Main {
	public static MinecraftServer server;

	public static void main(String[] args) throws Exception {
		server = new MinecraftServer(args.length > 0 ? Long.parseLong(args[0]) : 0);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			System.out.println(run(in.nextLine()));
		}
	}

	public static String run(String line) {
		String[] a = line.trim().split(" +");
		Map<String, Integer> counts = new TreeMap<>(), biomes = new TreeMap<>();
		try {
			switch (a[0]) {
				case "join":
					level(a[1]).players().add(create(EntityType.PLAYER, a, 1));
					return "Joined";
				case "summon":
					Entity entity = create(BuiltInRegistries.ENTITY_TYPE.get(Identifier.parse(a[1])).orElseThrow().value(), a, 2);
					return level(a[2]).addFreshEntity(entity) ? "Taken" : "Refused";
				case "chunk":
					ChunkAccess chunk = level(a[1]).getChunk(Integer.parseInt(a[2]), Integer.parseInt(a[3]));
					chunk.findBlocks(state -> true, (pos, state) -> {
						counts.merge(BuiltInRegistries.BLOCK.getKey(state.getBlock()) + (state.values().isEmpty() ? "" : "" + state.values()), 1, Integer::sum);
						biomes.merge(chunk.getBiome(pos).key().location().toString(), 1, Integer::sum);
					});
					return "Blocks " + counts + "\nBiomes " + biomes + "\nMobs " + chunk.generationLoads();
				case "tick":
					for (int i = Integer.parseInt(a[1]); i > 0; i--) {
						server.tickServer();
					}
					for (ServerLevel level : server.getAllLevels()) {
						level.getAllEntities().forEach(e -> counts.merge(level.dimension().location() + " " + BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())
							+ (e instanceof HappyGhast ghast && ghast.isBaby() ? " baby" : ""), 1, Integer::sum));
					}
					return "Entities " + counts;
				case "sky":
					return level(a[1]).dimensionType().skybox().toString();
				case "fog":
					Vector4f dest = new Vector4f();
					new FogRenderer().computeFogColor(new Camera(), 1, new ClientLevel(level(a[1]).dimension()), 12, 0, dest);
					return "(" + dest.x + ", " + dest.y + ", " + dest.z + ", " + dest.w + ")";
				default:
					return "Unknown command " + a[0];
			}
		} catch (RuntimeException e) {
			return "Error: " + e.getMessage();
		}
	}

	private static ServerLevel level(String id) {
		return server.getAllLevels().stream().filter(level -> level.dimension().location().toString().equals(id)).findFirst().orElseThrow();
	}

	private static <T extends Entity> T create(EntityType<T> type, String[] a, int i) {
		T entity = type.create(level(a[i]), EntitySpawnReason.COMMAND);
		entity.setPos(Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), Double.parseDouble(a[i + 3]));
		return entity;
	}
}
