// Stand-in for Minecraft.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;
import org.joml.Vector4f;

public class FogRenderer {
	public void computeFogColor(Camera camera, float partialTicks, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector4f dest) {
		if (level.dimension() == Level.NETHER) {
			dest.set(0.2F, 0.03F, 0.03F, 1);
		} else {
			dest.set(0.75F, 0.85F, 1, 1);
		}
	}
}
