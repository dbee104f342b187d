// Host stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class Entity {
	EntityType<?> type;
	Random random;
	UUID uuid;
	public EntitySpawnReason spawnReason;
	private BlockPos pos = new BlockPos(0, 64, 0);
	public EntityType<?> getType() { return type; }
	public UUID getUUID() { return uuid; }
	public Random getRandom() { return random; }
	public BlockPos blockPosition() { return pos; }
	/**
	 * Always a unit cube at the block position; Minecraft sizes it from the entity's dimensions.
	 */
	public AABB getBoundingBox() { return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
	public void setPos(double x, double y, double z) { pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public void setYRot(float yRot) {}
	public void setXRot(float xRot) {}
}
