/*
 * Mixin into DimensionType that, after each constructor finishes, swaps a NONE skybox for
 * OVERWORLD, so dimension types built without a sky render the Overworld one.
 */
package example.thedeepths.mixin;

import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dimension types without a skybox get the full Overworld sky instead.
 */
@Mixin(DimensionType.class)
public abstract class DimensionTypeSkyMixin {
	@Shadow
	@Final
	@Mutable
	private DimensionType.Skybox skybox;

	/**
	 * TAIL runs after the constructor has assigned skybox, so the check sees its real value.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void theDeepths$useOverworldSky(CallbackInfo ci) {
		if (this.skybox == DimensionType.Skybox.NONE) {
			this.skybox = DimensionType.Skybox.OVERWORLD;
		}
	}
}
