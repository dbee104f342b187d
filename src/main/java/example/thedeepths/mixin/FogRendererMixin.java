/*
 * Mixin into FogRenderer that overwrites the fog colour computed for the Nether with a fixed light
 * blue, leaving other dimensions untouched.
 */
package example.thedeepths.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.world.level.Level;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the Nether's fog colour with a clear, Overworld-like sky blue.
 */
@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {
	/**
	 * Injecting at TAIL lets vanilla fill dest first, so this write replaces its result.
	 */
	@Inject(method = "computeFogColor", at = @At("TAIL"))
	private void theDeepths$useOverworldFog(Camera camera, float partialTicks, ClientLevel level, int renderDistance,
			float darkenWorldAmount, Vector4f dest, CallbackInfo ci) {
		if (level.dimension() == Level.NETHER) {
			// RGBA with alpha 1.0, and fixed regardless of camera, partial ticks or darkening.
			dest.set(0.68F, 0.82F, 1.0F, 1.0F);
		}
	}
}
