/*
 * Mixin into Mob's spawn finalisation that, after vanilla setup, turns a small share of naturally
 * spawned happy ghasts into babies; other mobs and spawn reasons pass through unchanged.
 */
package example.thedeepths.mixin;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Naturally spawned happy ghasts have a 5% chance to spawn as babies.
 */
@Mixin(Mob.class)
public abstract class HappyGhastSpawnMixin {
	@Inject(method = "finalizeSpawn", at = @At("TAIL"))
	private void theDeepths$rareBabyHappyGhasts(
			ServerLevelAccessor level,
			DifficultyInstance difficulty,
			EntitySpawnReason spawnReason,
			SpawnGroupData spawnData,
			CallbackInfoReturnable<SpawnGroupData> cir
	) {
		// The double cast is needed because the compiler types this as the mixin class, not Mob.
		Mob mob = (Mob) (Object) this;

		// nextFloat returns values in [0, 1), so below 0.05 holds about 5 times in 100;
		// short-circuiting draws the random only for natural happy ghast spawns.
		if (mob instanceof HappyGhast happyGhast
				&& spawnReason == EntitySpawnReason.NATURAL
				&& happyGhast.getRandom().nextFloat() < 0.05F) {
			happyGhast.setBaby(true);
		}
	}
}
