/*
 * JUnit checks that build a fresh seed-42 server for each test and drive it mostly through
 * Main.run command strings, matching the text replies about spawning, generated Nether terrain and
 * biomes, happy ghasts, sky and fog.
 */
package example.thedeepths;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;

class TheDeepthsTest {
	private ServerLevel nether;

	@BeforeEach
	void startServer() throws Exception {
		// The levels are listed overworld first, then the Nether.
		Main.server = new MinecraftServer(42);
		nether = Main.server.getAllLevels().get(1);
	}

	@Test
	void loadingRegistersTheLoadHandler() {
		// Only an ALLOW_LOAD listener can make this summon refuse.
		assertEquals("Refused", run("summon minecraft:blaze minecraft:the_nether 0 80 0"));
	}

	@Test
	void netherMobsAreRefusedAndEndermenGoByBiome() {
		assertEquals("Taken", run("summon minecraft:blaze minecraft:overworld 0 80 0"));
		assertEquals("Taken", run("summon minecraft:happy_ghast minecraft:the_nether 0 80 0"));
		Map<String, Integer> taken = new TreeMap<>();
		for (int x = 0; x < 40; x++) {
			// Keeps only the biome id, so "Biomes {the_deepths:plains=65536}" gives
			// "the_deepths:plains".
			String chunk = run("chunk minecraft:the_nether " + x + " 0"), biome = chunk.replaceAll("(?s).*Biomes \\{(.*)=.*", "$1");
			// The mob added during generation must be an enderman, or else it must be refused.
			assertTrue(chunk.matches("(?s).*Mobs \\[(minecraft:enderman.*|.* refused)]"));
			assertEquals("Refused", run("summon minecraft:blaze minecraft:the_nether " + x * 16 + " 80 0"));
			for (int i = 0; i < 100; i++) {
				// Counts how many of the 100 enderman summons per chunk are taken, grouped by
				// biome.
				taken.merge(biome, run("summon minecraft:enderman minecraft:the_nether " + x * 16 + " 80 0").equals("Taken") ? 1 : 0, Integer::sum);
			}
		}
		// All five biomes must occur. Lush caves must take every summon, stony peaks must take 10
		// to 99 in total, and the rest must take none.
		assertTrue(taken.toString().matches("\\{the_deepths:dark_forest=0, the_deepths:jungle=0, the_deepths:lush_caves=\\d+00, the_deepths:plains=0, the_deepths:stony_peaks=\\d\\d}"));
	}

	@Test
	void netherTerrainIsReplaced() {
		String chunk = run("chunk minecraft:the_nether 0 0");
		assertFalse(chunk.matches("(?s).*(netherrack|nether_|wart|crimson|warped|vines|fire|nylium|sprouts|lava|soul|bone|dried).*"));
		assertTrue(chunk.contains("blackstone") && chunk.contains("red_poplar_leaves{persistent=true}"));
		BlockPos pos = new BlockPos(0, 100, 0);
		// This write passes through the setBlock mixin.
		new WorldGenRegion(nether, nether.getChunk(0, 0)).setBlock(pos, Blocks.NETHERRACK.defaultBlockState(), 3, 512);
		assertEquals(Blocks.COBBLED_DEEPSLATE, nether.getChunk(0, 0).getBlockState(pos).getBlock());
	}

	@Test
	void netherBiomesBecomeDeepthsBiomes() {
		// 65536 is 256 × 256 Nether positions and 98304 is 384 × 256 overworld positions, so one
		// biome fills each chunk.
		assertTrue(run("chunk minecraft:the_nether 0 0").contains("Biomes {the_deepths:plains=65536}"));
		assertTrue(run("chunk minecraft:overworld 0 0").contains("Biomes {minecraft:plains=98304}"));
	}

	@Test
	void happyGhastsSpawnNearNetherPlayersUpToTheCap() {
		run("join minecraft:the_nether 8 70 8");
		run("join minecraft:overworld 8 70 8");
		// There must be exactly two Nether happy ghasts, adults or babies in any mix, and none in
		// the overworld.
		assertTrue(run("tick 20000").matches("Entities \\{minecraft:the_nether minecraft:happy_ghast(=2|=1, \\S+ \\S+ baby=1| baby=2)}"));
	}

	@Test
	void naturalHappyGhastsAreSometimesBabies() {
		HappyGhast ghast = EntityType.HAPPY_GHAST.create(nether, null);
		for (EntitySpawnReason reason : EntitySpawnReason.values()) {
			int babies = 0;
			// Resetting the baby flag keeps the 1000 trials independent.
			for (int i = 0; i < 1000; i++, ghast.setBaby(false)) {
				ghast.finalizeSpawn(nether, null, reason, null);
				babies += ghast.isBaby() ? 1 : 0;
			}
			// Only NATURAL may give babies, and then between 21 and 79 of 1000.
			assertTrue(reason == EntitySpawnReason.NATURAL ? babies > 20 && babies < 80 : babies == 0);
		}
	}

	@Test
	void skyWithoutSkyboxBecomesOverworld() {
		assertEquals("OVERWORLD", run("sky minecraft:the_nether"));
	}

	@Test
	void netherFogBecomesSkyBlue() {
		// Unmodified Nether fog is (0.2, 0.03, 0.03); the overworld colour must stay unchanged.
		assertEquals("(0.68, 0.82, 1.0, 1.0)", run("fog minecraft:the_nether"));
		assertEquals("(0.75, 0.85, 1.0, 1.0)", run("fog minecraft:overworld"));
	}
}
