// Minecraft stand-in.
package net.minecraft.world.level.block;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.properties.*;

public class Blocks {
	public static final List<Block> NETHER = new ArrayList<>();
	public static final Block AIR = block(), COBBLED_DEEPSLATE = block(), OAK_LOG = block(), GOLD_ORE = block(), IRON_ORE = block(), GRASS_BLOCK = block(),
		SHORT_GRASS = block(), RED_MUSHROOM = block(), BROWN_MUSHROOM = block(), WATER = block(), ROOTED_DIRT = block(), MOSS_BLOCK = block(),
		RED_POPLAR_LEAVES = new Block(Map.of(BlockStateProperties.PERSISTENT, false)), ORANGE_POPLAR_LEAVES = new Block(Map.of(BlockStateProperties.PERSISTENT, false)),
		NETHERRACK = nether(), NETHER_WART_BLOCK = nether(), WARPED_WART_BLOCK = nether(), CRIMSON_STEM = nether(), WARPED_STEM = nether(),
		WEEPING_VINES = nether(), FIRE = nether(), NETHER_GOLD_ORE = nether(), NETHER_QUARTZ_ORE = nether(), CRIMSON_NYLIUM = nether(),
		WARPED_NYLIUM = nether(), CRIMSON_ROOTS = nether(), NETHER_SPROUTS = nether(), WARPED_ROOTS = nether(), CRIMSON_FUNGUS = nether(),
		WARPED_FUNGUS = nether(), LAVA = nether(), SOUL_FIRE = nether(), SOUL_SAND = nether(), SOUL_SOIL = nether(), BONE_BLOCK = nether(),
		DRIED_GHAST = nether(), BLACKSTONE = nether();

	static {
		try {
			for (Field field : Blocks.class.getFields()) {
				if (field.get(null) instanceof Block block) {
					BuiltInRegistries.BLOCK.register(Identifier.parse(field.getName().toLowerCase()), block);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Block block() { return new Block(Map.of()); }

	private static Block nether() {
		NETHER.add(block());
		return NETHER.get(NETHER.size() - 1);
	}
}
