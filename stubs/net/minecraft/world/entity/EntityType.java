// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;

public class EntityType<T extends Entity> {
	public static final List<EntityType<Mob>> NETHER_MOBS = Arrays.stream("blaze ghast magma_cube piglin piglin_brute zombified_piglin hoglin zoglin strider wither_skeleton enderman".split(" "))
		.map(id -> register(id, Mob::new)).toList();
	public static final EntityType<HappyGhast> HAPPY_GHAST = register("happy_ghast", HappyGhast::new);
	public static final EntityType<ServerPlayer> PLAYER = register("player", ServerPlayer::new);
	private final Supplier<T> factory;
	public EntityType(Supplier<T> factory) { this.factory = factory; }
	public T create(ServerLevel level, EntitySpawnReason spawnReason) {
		T entity = factory.get();
		entity.type = this;
		// Every entity shares its level's Random, whereas each Minecraft entity owns its own
		// random source.
		entity.random = level.getRandom();
		entity.uuid = new UUID(entity.random.nextLong(), entity.random.nextLong());
		entity.spawnReason = spawnReason;
		return entity;
	}
	private static <T extends Entity> EntityType<T> register(String id, Supplier<T> factory) {
		return BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(id), new EntityType<>(factory));
	}
}
