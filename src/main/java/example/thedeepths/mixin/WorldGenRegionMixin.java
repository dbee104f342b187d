/*
 * Swaps the state argument of WorldGenRegion.setBlock at the start of the method, so blocks
 * written during Nether generation pass through TheDeepths.replacementStateIfMapped first.
 */
package example.thedeepths.mixin;

import example.thedeepths.TheDeepths;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(WorldGenRegion.class)
public abstract class WorldGenRegionMixin {
	@ModifyVariable(method = "setBlock", at = @At("HEAD"), argsOnly = true)
	private BlockState theDeepths$replaceNetherBlock(BlockState state) {
		// Other dimensions keep the state; the test expects netherrack written here in the Nether
		// to arrive as cobbled deepslate.
		return ((WorldGenRegion) (Object) this).getLevel().dimension() == Level.NETHER ? TheDeepths.replacementStateIfMapped(state) : state;
	}
}
