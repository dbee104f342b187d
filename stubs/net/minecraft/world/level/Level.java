// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.Random;
import net.minecraft.resources.*;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.parse("overworld")), NETHER = new ResourceKey<>(Identifier.parse("the_nether"));
	private final ResourceKey<Level> dimension;
	private final Random random;

	protected Level(ResourceKey<Level> dimension, long seed) {
		this.dimension = dimension;
		random = new Random(seed);
	}

	public ResourceKey<Level> dimension() { return dimension; }
	public Random getRandom() { return random; }
}
