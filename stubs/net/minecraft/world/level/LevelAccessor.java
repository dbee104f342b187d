// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;

public interface LevelAccessor {
	Holder<Biome> getBiome(BlockPos pos);

	Random getRandom();
}
