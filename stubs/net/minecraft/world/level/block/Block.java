// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public interface Block {
	BlockState defaultBlockState();
}
