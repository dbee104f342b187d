// Host stand-in.
package net.minecraft.resources;

public record Identifier(String id) {
	/**
	 * No character check here, whereas Minecraft's parse rejects invalid ids.
	 */
	public static Identifier parse(String id) { return new Identifier(id.contains(":") ? id : "minecraft:" + id); }
	public String toString() { return id; }
}
