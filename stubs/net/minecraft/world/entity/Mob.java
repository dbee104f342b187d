// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mob extends Entity {
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData spawnData) {
		// Returns spawnData and does nothing else; Minecraft's Mob.finalizeSpawn also sets follow
		// range and left-handedness.
		return spawnData;
	}
}
