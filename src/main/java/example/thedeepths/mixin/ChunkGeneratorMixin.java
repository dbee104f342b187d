/*
 * Hands a chunk and its world-generation level to TheDeepths.transformChunk once
 * ChunkGenerator.applyBiomeDecoration has finished with that chunk.
 */
package example.thedeepths.mixin;

import example.thedeepths.TheDeepths;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChunkGenerator.class)
public abstract class ChunkGeneratorMixin {
	/**
	 * TAIL places the call just before the method's last return, so decoration has already written
	 * its blocks when the chunk is transformed.
	 */
	@Inject(method = "applyBiomeDecoration", at = @At("TAIL"))
	private void theDeepths$transformChunk(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager, CallbackInfo ci) {
		TheDeepths.transformChunk(level, chunk);
	}
}
