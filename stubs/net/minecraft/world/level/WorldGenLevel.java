// Host stand-in.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface WorldGenLevel extends ServerLevelAccessor {
	boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);
}
