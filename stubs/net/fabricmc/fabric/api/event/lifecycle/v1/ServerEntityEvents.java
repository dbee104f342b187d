// Host stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.LevelAccessor;

public interface ServerEntityEvents {
	Event<AllowLoad> ALLOW_LOAD = new Event<>();
	interface AllowLoad {
		boolean allowLoad(Entity entity, LevelAccessor level, EntitySpawnReason spawnReason, boolean isLoadedFromDisk);
	}
}
