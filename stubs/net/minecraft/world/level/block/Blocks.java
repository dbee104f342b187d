// Host stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Registered by lower-case name; NETHERRACK and those after it are what Nether generation mixes. */
public enum Blocks implements Block {
	AIR, COBBLED_DEEPSLATE, OAK_LOG, GOLD_ORE, IRON_ORE, GRASS_BLOCK, SHORT_GRASS, RED_MUSHROOM, BROWN_MUSHROOM, WATER, ROOTED_DIRT, MOSS_BLOCK,
	RED_POPLAR_LEAVES, ORANGE_POPLAR_LEAVES, NETHERRACK, NETHER_WART_BLOCK, WARPED_WART_BLOCK, CRIMSON_STEM, WARPED_STEM, WEEPING_VINES, FIRE,
	NETHER_GOLD_ORE, NETHER_QUARTZ_ORE, CRIMSON_NYLIUM, WARPED_NYLIUM, CRIMSON_ROOTS, NETHER_SPROUTS, WARPED_ROOTS, CRIMSON_FUNGUS, WARPED_FUNGUS,
	LAVA, SOUL_FIRE, SOUL_SAND, SOUL_SOIL, BONE_BLOCK, DRIED_GHAST, BLACKSTONE;

	public static final List<Blocks> NETHER = List.of(values()).subList(NETHERRACK.ordinal(), values().length);
	/**
	 * Only names ending in LEAVES get a property, persistent=false; Minecraft's leaves also carry
	 * distance and waterlogged.
	 */
	private final BlockState defaultState = new BlockState(this, name().endsWith("LEAVES") ? Map.of(BlockStateProperties.PERSISTENT, false) : Map.of());

	static {
		for (Blocks block : values()) {
			BuiltInRegistries.BLOCK.register(Identifier.parse(block.name().toLowerCase()), block);
		}
	}

	public BlockState defaultBlockState() { return defaultState; }
}
