// Host stand-in.
package net.minecraft.world.level;

import net.minecraft.resources.*;

public interface Level {
	ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.parse("overworld")), NETHER = new ResourceKey<>(Identifier.parse("the_nether"));
	ResourceKey<Level> dimension();
}
