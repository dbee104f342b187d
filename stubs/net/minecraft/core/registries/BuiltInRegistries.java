// Host stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public interface BuiltInRegistries {
	Registry<Block> BLOCK = new Registry<>();
	Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
}
