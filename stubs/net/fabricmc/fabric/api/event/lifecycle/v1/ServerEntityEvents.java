// Fabric API stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.LevelAccessor;

public class ServerEntityEvents {
	public static final Event<AllowLoad> ALLOW_LOAD = new Event<>();

	public interface AllowLoad {
		boolean allowLoad(Entity entity, LevelAccessor level, EntitySpawnReason spawnReason, boolean isLoadedFromDisk);
	}
}
