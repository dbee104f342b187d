package example.thedeepths;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.fog.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.happyghast.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.dimension.*;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

/** Runs the mod as the host loads it: fabric.mod.json, its mixins through the agent, its entrypoint. */
class TheDeepthsTest {
	private final MinecraftServer server = new MinecraftServer(42);
	private final ServerLevel overworld = server.getAllLevels().get(0), nether = server.getAllLevels().get(1);

	TheDeepthsTest() throws Exception {
	}

	private boolean summon(String id, ServerLevel level, int x) {
		Entity entity = BuiltInRegistries.ENTITY_TYPE.get(Identifier.parse(id)).orElseThrow().value().create(level, null);
		entity.setPos(x, 80, 0);
		return level.addFreshEntity(entity);
	}

	private String biome(ServerLevel level, int x) {
		return level.getBiome(new BlockPos(x, 80, 0)).key().location().toString();
	}

	@Test
	void loadingRegistersTheLoadHandler() {
		assertFalse(summon("blaze", nether, 0));
	}

	@Test
	void netherMobsAreRefusedAndEndermenGoByBiome() {
		assertTrue(summon("blaze", overworld, 0) && summon("happy_ghast", nether, 0));
		assertTrue(nether.addFreshEntity(new EntityType<>(Mob::new).create(nether, null)));
		Map<String, Long> taken = new TreeMap<>();
		for (int chunk = 0; chunk < 40; chunk++) {
			int x = chunk * 16;
			taken.merge(biome(nether, x), IntStream.range(0, 100).filter(i -> summon("enderman", nether, x)).count(), Long::sum);
			assertTrue(nether.getChunk(chunk, 0).generationLoad.matches("minecraft:enderman.*|.* refused"));
			assertTrue(overworld.getChunk(chunk, 0).generationLoad.endsWith(" loaded"));
		}
		assertEquals("{the_deepths:dark_forest=0, the_deepths:jungle=0, the_deepths:lush_caves=1000, the_deepths:plains=0, the_deepths:stony_peaks=40}", taken.toString());
	}

	@Test
	void netherTerrainIsReplaced() {
		Set<Object> nether = new HashSet<>(), overworld = new HashSet<>();
		this.nether.getChunk(0, 0).findBlocks(state -> true, (pos, state) -> nether.add(state));
		this.overworld.getChunk(0, 0).findBlocks(state -> true, (pos, state) -> overworld.add(state.getBlock()));
		assertEquals(List.of(Blocks.BLACKSTONE), Blocks.NETHER.stream().filter(block -> nether.contains(block.defaultBlockState())).toList());
		assertTrue(nether.contains(Blocks.RED_POPLAR_LEAVES.defaultBlockState().setValue("persistent", true)));
		assertFalse(nether.contains(Blocks.RED_POPLAR_LEAVES.defaultBlockState()));
		assertTrue(overworld.containsAll(Blocks.NETHER));
		BlockPos pos = new BlockPos(0, 100, 0);
		for (ServerLevel level : server.getAllLevels()) {
			new WorldGenRegion(level, level.getChunk(0, 0), null).setBlock(pos, Blocks.NETHERRACK.defaultBlockState(), 3, 512);
		}
		assertEquals(Blocks.COBBLED_DEEPSLATE, this.nether.getBlockState(pos).getBlock());
		assertEquals(Blocks.NETHERRACK, this.overworld.getBlockState(pos).getBlock());
	}

	@Test
	void netherBiomesBecomeDeepthsBiomes() {
		Set<String> biomes = new TreeSet<>();
		for (int x = 0; x < 320; x += 16) {
			biomes.add(biome(nether, x));
			assertEquals("minecraft:plains", biome(overworld, x));
		}
		assertEquals("[the_deepths:dark_forest, the_deepths:jungle, the_deepths:lush_caves, the_deepths:plains, the_deepths:stony_peaks]", biomes.toString());
	}

	@Test
	void happyGhastsSpawnNearNetherPlayersUpToTheCap() {
		IntStream.range(0, 4000).forEach(i -> server.tickServer());
		assertTrue(nether.getAllEntities().isEmpty());
		for (ServerLevel level : server.getAllLevels()) {
			level.players().add(EntityType.PLAYER.create(level, null));
			level.players().get(0).setPos(8, 70, 8);
		}
		List<HappyGhast> ghasts = List.of();
		for (int i = 0; i < 20000; i++) {
			server.tickServer();
			ghasts = nether.getEntitiesOfClass(HappyGhast.class, nether.players().get(0).getBoundingBox().inflate(128, 64, 128));
			assertTrue(ghasts.size() <= 2);
		}
		assertEquals(2, ghasts.size());
		assertTrue(overworld.getAllEntities().isEmpty());
	}

	@Test
	void naturalHappyGhastsAreSometimesBabies() {
		assertEquals(0, babies(EntitySpawnReason.COMMAND));
		assertEquals(41, babies(EntitySpawnReason.NATURAL));
	}

	private long babies(EntitySpawnReason reason) {
		return IntStream.range(0, 1000).mapToObj(i -> EntityType.HAPPY_GHAST.create(nether, reason))
			.peek(ghast -> ghast.finalizeSpawn(nether, null, reason, null)).filter(HappyGhast::isBaby).count();
	}

	@Test
	void skyWithoutSkyboxBecomesOverworld() {
		assertEquals(DimensionType.Skybox.OVERWORLD, nether.dimensionType().skybox());
		assertEquals(DimensionType.Skybox.END, new DimensionType(0, 256, DimensionType.Skybox.END).skybox());
	}

	@Test
	void netherFogBecomesSkyBlue() {
		assertEquals(new Vector4f(0.68F, 0.82F, 1, 1), fog(Level.NETHER));
		assertEquals(new Vector4f(0.75F, 0.85F, 1, 1), fog(Level.OVERWORLD));
	}

	private Vector4f fog(ResourceKey<Level> dimension) {
		Vector4f dest = new Vector4f();
		new FogRenderer().computeFogColor(new Camera(), 1, new ClientLevel(dimension), 12, 0, dest);
		return dest;
	}
}
