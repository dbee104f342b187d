// Host stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * A record here; Minecraft's ClientLevel is a class.
 */
public record ClientLevel(ResourceKey<Level> dimension) implements Level {}
