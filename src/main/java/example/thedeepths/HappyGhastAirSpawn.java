/*
 * Spawns at most one happy ghast at a time in the air above Nether players, in the mod's five
 * replacement biomes. A server-tick hook passes every level to tick, which leaves early on each
 * failed check: the level, a 1-in-400 roll, a local ghast cap, the build-height margin, the biome,
 * and a stony-peaks roll. Only then is the entity created, placed and finalized. It is added to
 * the world only if its box is free of collisions both before and after finalizeSpawn.
 */
package example.thedeepths;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public final class HappyGhastAirSpawn {
    private static final ResourceKey<Biome> PLAINS = biome("plains");
    private static final ResourceKey<Biome> DARK_FOREST = biome("dark_forest");
    private static final ResourceKey<Biome> JUNGLE = biome("jungle");
    private static final ResourceKey<Biome> LUSH_CAVES = biome("lush_caves");
    private static final ResourceKey<Biome> STONY_PEAKS = biome("stony_peaks");

    private HappyGhastAirSpawn() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerLevel world : server.getAllLevels()) {
                tick(world);
            }
        });
    }

    private static void tick(ServerLevel world) {
        if (world.dimension() != Level.NETHER || world.players().isEmpty()) {
            return;
        }

        // At the usual 20 ticks per second, this 1-in-400 roll passes about once every 20 seconds
        // per Nether level with players.
        if (world.getRandom().nextInt(400) != 0) {
            return;
        }

        ServerPlayer player = world.players().get(world.getRandom().nextInt(world.players().size()));
        // Searches 128 blocks each way horizontally and 64 vertically around one random player,
        // and stops once two or more happy ghasts are already there.
        AABB local = player.getBoundingBox().inflate(128.0, 64.0, 128.0);
        if (world.getEntitiesOfClass(HappyGhast.class, local).size() >= 2) {
            return;
        }

        // nextInt(65) gives 0 to 64, so the offset is -32 to +32 on both x and z. The height is 12
        // to 29 blocks above the player.
        int x = player.blockPosition().getX() + world.getRandom().nextInt(65) - 32;
        int z = player.blockPosition().getZ() + world.getRandom().nextInt(65) - 32;
        int y = player.blockPosition().getY() + 12 + world.getRandom().nextInt(18);
        // Keeps the spawn at least 8 blocks inside the level's minimum and maximum Y.
        if (y < world.getMinY() + 8 || y > world.getMaxY() - 8) {
            return;
        }

        BlockPos pos = new BlockPos(x, y, z);
        // An unregistered biome holder gives null here, and isDeepthsBiome then rejects it because
        // no key equals null.
        ResourceKey<Biome> biome = world.getBiome(pos).unwrapKey().orElse(null);
        if (!isDeepthsBiome(biome)) {
            return;
        }
        // Stony peaks keeps only 1 roll in 6, so ghasts appear there less often than in the other
        // four biomes.
        if (STONY_PEAKS.equals(biome) && world.getRandom().nextInt(6) != 0) {
            return;
        }

        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(Identifier.parse("minecraft:happy_ghast"))
            .orElseThrow(() -> new IllegalStateException("Happy Ghast entity type is missing"))
            .value();
        Entity entity = type.create(world, EntitySpawnReason.NATURAL);
        if (!(entity instanceof HappyGhast ghast)) {
            return;
        }

        ghast.setPos(x + 0.5, y, z + 0.5);
        ghast.setYRot(world.getRandom().nextFloat() * 360.0F);
        ghast.setXRot(0.0F);
        // Checked before finalizeSpawn so that no spawn setup runs for a blocked spot. It is
        // checked again afterwards, so the ghast is only added if its box is still free.
        if (!world.noCollision(ghast)) {
            return;
        }
        ghast.finalizeSpawn(world, world.getCurrentDifficultyAt(pos), EntitySpawnReason.NATURAL, null);
        if (world.noCollision(ghast)) {
            world.addFreshEntity(ghast);
        }
    }

    private static boolean isDeepthsBiome(ResourceKey<Biome> biome) {
        return PLAINS.equals(biome)
            || DARK_FOREST.equals(biome)
            || JUNGLE.equals(biome)
            || LUSH_CAVES.equals(biome)
            || STONY_PEAKS.equals(biome);
    }

    /**
     * These keys sit in the mod's namespace, so they match the biomes that TheDeepths writes into
     * Nether chunks.
     */
    private static ResourceKey<Biome> biome(String path) {
        return ResourceKey.create(Registries.BIOME, Identifier.parse(TheDeepths.MOD_ID + ":" + path));
    }
}
