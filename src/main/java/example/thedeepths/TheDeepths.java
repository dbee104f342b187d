/*
 * Turns the Nether into an overworld-like place. A fixed block table swaps Nether blocks, a biome
 * table maps each vanilla Nether biome onto one of five mod biomes, and a filter stops
 * Nether-native mobs from loading. onInitialize registers the happy ghast spawner and the
 * ALLOW_LOAD filter, which calls isBlockedNetherMob for each entity. transformChunk first replaces
 * the mapped blocks in a Nether chunk and then rewrites its biome cells. replacementStateIfMapped
 * applies the same block table to one state at a time. Both tables are built during class
 * initialization, so a missing required block fails that initialization.
 */
package example.thedeepths;

import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheDeepths implements ModInitializer {
    public static final String MOD_ID = "the_deepths";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Entity type ids that isBlockedNetherMob refuses whenever the level is in a Nether context.
     * Endermen are handled separately by biome.
     */
    private static final Set<Identifier> BLOCKED_NETHER_MOB_IDS = Set.of(
        Identifier.parse("minecraft:blaze"),
        Identifier.parse("minecraft:ghast"),
        Identifier.parse("minecraft:magma_cube"),
        Identifier.parse("minecraft:piglin"),
        Identifier.parse("minecraft:piglin_brute"),
        Identifier.parse("minecraft:zombified_piglin"),
        Identifier.parse("minecraft:hoglin"),
        Identifier.parse("minecraft:zoglin"),
        Identifier.parse("minecraft:strider"),
        Identifier.parse("minecraft:wither_skeleton")
    );

    /**
     * Maps source block to replacement block. Map.ofEntries rejects duplicate keys, and the map is
     * consulted only for the block, not for its properties. Mapping to AIR deletes the block
     * outright. Lava maps to water.
     */
    private static final Map<Block, Block> BLOCK_REPLACEMENTS = Map.ofEntries(
        Map.entry(Blocks.NETHERRACK, Blocks.COBBLED_DEEPSLATE),
        Map.entry(Blocks.NETHER_WART_BLOCK, required("red_poplar_leaves")),
        Map.entry(Blocks.WARPED_WART_BLOCK, required("orange_poplar_leaves")),
        Map.entry(Blocks.CRIMSON_STEM, Blocks.OAK_LOG),
        Map.entry(Blocks.WARPED_STEM, Blocks.OAK_LOG),
        Map.entry(Blocks.WEEPING_VINES, Blocks.AIR),
        Map.entry(Blocks.FIRE, Blocks.AIR),
        Map.entry(Blocks.NETHER_GOLD_ORE, Blocks.GOLD_ORE),
        Map.entry(Blocks.NETHER_QUARTZ_ORE, Blocks.IRON_ORE),
        Map.entry(Blocks.CRIMSON_NYLIUM, Blocks.GRASS_BLOCK),
        Map.entry(Blocks.WARPED_NYLIUM, Blocks.GRASS_BLOCK),
        Map.entry(Blocks.CRIMSON_ROOTS, Blocks.SHORT_GRASS),
        Map.entry(Blocks.NETHER_SPROUTS, Blocks.SHORT_GRASS),
        Map.entry(Blocks.WARPED_ROOTS, Blocks.SHORT_GRASS),
        Map.entry(Blocks.CRIMSON_FUNGUS, Blocks.RED_MUSHROOM),
        Map.entry(Blocks.WARPED_FUNGUS, Blocks.BROWN_MUSHROOM),
        Map.entry(Blocks.LAVA, Blocks.WATER),
        Map.entry(Blocks.SOUL_FIRE, Blocks.AIR),
        Map.entry(Blocks.SOUL_SAND, Blocks.ROOTED_DIRT),
        Map.entry(Blocks.SOUL_SOIL, Blocks.MOSS_BLOCK),
        Map.entry(Blocks.BONE_BLOCK, Blocks.AIR),
        Map.entry(Blocks.DRIED_GHAST, Blocks.AIR)
    );

    /**
     * Maps each of the five vanilla Nether biomes to a mod biome. Any other biome key has no entry
     * and is left alone by remapBiomes.
     */
    private static final Map<ResourceKey<Biome>, ResourceKey<Biome>> BIOME_REPLACEMENTS = Map.of(
        Biomes.NETHER_WASTES, customBiome("plains"),
        Biomes.CRIMSON_FOREST, customBiome("dark_forest"),
        Biomes.WARPED_FOREST, customBiome("jungle"),
        Biomes.SOUL_SAND_VALLEY, customBiome("lush_caves"),
        Biomes.BASALT_DELTAS, customBiome("stony_peaks")
    );

    @Override
    public void onInitialize() {
        HappyGhastAirSpawn.register();

        // Mobs are blocked at load time during normal gameplay and generation.
        ServerEntityEvents.ALLOW_LOAD.register((entity, level, spawnReason, isLoadedFromDisk) -> !isBlockedNetherMob(entity, level));
        // Logged once per initialization, after both hooks are registered.
        LOGGER.info("The Deepths enabled: Nether terrain and biomes are transformed; Nether-native mobs are blocked throughout The Deepths.");
    }

    /**
     * Returns true to deny loading. Outside a Nether context it returns false for every entity.
     * Listed ids are always blocked. Endermen are allowed in lush caves and blocked in all other
     * biomes, except that stony peaks lets some through. Every other type is allowed.
     */
    public static boolean isBlockedNetherMob(Entity entity, LevelAccessor level) {
        if (!isNetherContext(level)) {
            return false;
        }

        Identifier entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        // An entity type with no registry id is never blocked.
        if (entityId == null) {
            return false;
        }

        if (BLOCKED_NETHER_MOB_IDS.contains(entityId)) {
            return true;
        }

        if (Identifier.parse("minecraft:enderman").equals(entityId)) {
            ResourceKey<Biome> biomeKey = level.getBiome(entity.blockPosition()).unwrapKey().orElse(null);
            if (customBiome("lush_caves").equals(biomeKey)) {
                return false;
            }
            if (customBiome("stony_peaks").equals(biomeKey)) {
                // floorMod keeps the result in 0 to 99 even for negative hashes, and only 0 to 4
                // pass, which is about 5% of endermen. For example, hashCode -7 gives 93 and is
                // blocked, while 203 gives 3 and is allowed. The verdict depends only on the UUID,
                // so a given enderman gets the same answer on every load.
                return Math.floorMod(entity.getUUID().hashCode(), 100) >= 5;
            }
            return true;
        }

        return false;
    }

    /**
     * Only a ServerLevel or a WorldGenRegion can count as the Nether. Any other LevelAccessor
     * returns false, so nothing is blocked in it.
     */
    private static boolean isNetherContext(LevelAccessor level) {
        if (level instanceof ServerLevel serverLevel) {
            return serverLevel.dimension() == Level.NETHER;
        }
        if (level instanceof WorldGenRegion region) {
            return region.getLevel().dimension() == Level.NETHER;
        }
        return false;
    }

    public static void transformChunk(WorldGenLevel level, ChunkAccess chunk) {
        if (level.getLevel().dimension() != Level.NETHER) {
            return;
        }

        // The predicate limits the visit to mapped blocks. The consumer looks the block up again
        // and replaces it with flags 0.
        chunk.findBlocks(
            state -> BLOCK_REPLACEMENTS.containsKey(state.getBlock()),
            (pos, state) -> {
                Block replacement = BLOCK_REPLACEMENTS.get(state.getBlock());
                if (replacement != null) {
                    chunk.setBlockState(pos, replacementState(replacement), 0);
                }
            }
        );

        // Runs after the block pass, on the chunk's sections in place.
        remapBiomes(level.getLevel(), chunk);
    }

    /**
     * Unmapped states come back unchanged, so mapped and unmapped input can share one call path.
     */
    public static BlockState replacementStateIfMapped(BlockState state) {
        Block replacement = BLOCK_REPLACEMENTS.get(state.getBlock());
        return replacement == null ? state : replacementState(replacement);
    }

    /**
     * Only the replacement's default state is used, so properties of the source state are not
     * carried over. Leaves are marked persistent so that they do not decay without nearby logs.
     */
    private static BlockState replacementState(Block replacement) {
        BlockState state = replacement.defaultBlockState();
        if (state.hasProperty(BlockStateProperties.PERSISTENT)) {
            state = state.setValue(BlockStateProperties.PERSISTENT, true);
        }
        return state;
    }

    private static void remapBiomes(ServerLevel world, ChunkAccess chunk) {
        // getOrThrow fails if any of the five mod biomes is not registered. The chunk is then left
        // with its blocks replaced but its biomes unchanged.
        Registry<Biome> registry = world.registryAccess().lookupOrThrow(Registries.BIOME);
        ResourceKey<Biome> plains = customBiome("plains");
        ResourceKey<Biome> darkForest = customBiome("dark_forest");
        ResourceKey<Biome> jungle = customBiome("jungle");
        ResourceKey<Biome> lushCaves = customBiome("lush_caves");
        ResourceKey<Biome> stonyPeaks = customBiome("stony_peaks");
        Map<ResourceKey<Biome>, Holder<Biome>> targets = Map.of(
            plains, registry.getOrThrow(plains),
            darkForest, registry.getOrThrow(darkForest),
            jungle, registry.getOrThrow(jungle),
            lushCaves, registry.getOrThrow(lushCaves),
            stonyPeaks, registry.getOrThrow(stonyPeaks)
        );

        // Sections that are null are skipped.
        for (LevelChunkSection section : chunk.getSections()) {
            if (section == null) {
                continue;
            }

            // Each section stores biomes in a 4×4×4 grid, one entry per 4-block cube, and all 64
            // entries are visited.
            PalettedContainer<Holder<Biome>> biomes = (PalettedContainer<Holder<Biome>>) section.getBiomes();
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 4; y++) {
                    for (int z = 0; z < 4; z++) {
                        Holder<Biome> current = biomes.get(x, y, z);
                        ResourceKey<Biome> currentKey = current.unwrapKey().orElse(null);
                        // Holders with no key cannot be matched against BIOME_REPLACEMENTS and are
                        // kept as they are.
                        if (currentKey == null) {
                            continue;
                        }

                        ResourceKey<Biome> targetKey = BIOME_REPLACEMENTS.get(currentKey);
                        if (targetKey != null) {
                            Holder<Biome> target = targets.get(targetKey);
                            // Every value in BIOME_REPLACEMENTS must have a holder in targets,
                            // otherwise the chunk pass stops with this exception.
                            if (target == null) {
                                throw new IllegalStateException("The Deepths is missing a target biome: " + targetKey);
                            }
                            biomes.getAndSet(x, y, z, target);
                        }
                    }
                }
            }
        }
    }

    private static ResourceKey<Biome> customBiome(String path) {
        return ResourceKey.create(Registries.BIOME, Identifier.parse(MOD_ID + ":" + path));
    }

    /**
     * Resolves a block in the minecraft namespace. It throws if the block is not in the registry,
     * which aborts building BLOCK_REPLACEMENTS.
     */
    private static Block required(String path) {
        return BuiltInRegistries.BLOCK.get(Identifier.parse("minecraft:" + path))
            .orElseThrow(() -> new IllegalStateException("Missing required block: minecraft:" + path))
            .value();
    }
}
