// Host stand-in.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public record WorldGenRegion(ServerLevel getLevel, ChunkAccess chunk) implements WorldGenLevel {
	public Holder<Biome> getBiome(BlockPos pos) { return chunk.getBiome(pos); }
	public boolean addFreshEntity(Entity entity) { return getLevel.addFreshEntity(entity, this); }
	public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		// Flags and recursionLeft are ignored and the method always returns true, unlike
		// Minecraft, which refuses positions outside the writable area.
		chunk.setBlockState(pos, state, flags);
		return true;
	}
}
