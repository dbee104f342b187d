// Host stand-in.
package net.minecraft.world.entity;

/**
 * Three of Minecraft's many spawn reasons; the tests loop over only these.
 */
public enum EntitySpawnReason { NATURAL, CHUNK_GENERATION, COMMAND }
