// Host stand-in.
package net.minecraft.world.entity.animal.happyghast;

import net.minecraft.world.entity.Mob;

public class HappyGhast extends Mob {
	/**
	 * A plain flag here; in Minecraft, being a baby follows from the animal's age.
	 */
	private boolean baby;
	public void setBaby(boolean baby) { this.baby = baby; }
	public boolean isBaby() { return baby; }
}
