// Host stand-in.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;
import org.joml.Vector4f;

public class FogRenderer {
	public void computeFogColor(Camera camera, float partialTicks, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector4f dest) {
		boolean nether = level.dimension() == Level.NETHER;
		// The colour is fixed and chosen by dimension alone; Minecraft's fog also depends on
		// camera position and biome.
		dest.set(nether ? 0.2F : 0.75F, nether ? 0.03F : 0.85F, nether ? 0.03F : 1, 1);
	}
}
