// Host stand-in: the client and its console.
package net.minecraft.client.main;

import java.util.Scanner;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.server.MinecraftServer;
import org.joml.Vector4f;

public class Main {
	public static MinecraftServer server;

	/**
	 * Unlike Minecraft's launcher, this opens no game: it takes an optional seed argument, then
	 * runs stdin lines as commands.
	 */
	public static void main(String[] args) throws Exception {
		server = new MinecraftServer(args.length > 0 ? Long.parseLong(args[0]) : 0);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			System.out.println(run(in.nextLine()));
		}
	}

	public static String run(String line) {
		String[] a = line.trim().split(" +");
		try {
			if (a[0].equals("fog")) {
				Vector4f dest = new Vector4f();
				new FogRenderer().computeFogColor(new Camera(), 1, new ClientLevel(server.getLevel(a[1]).dimension()), 12, 0, dest);
				return "(" + dest.x + ", " + dest.y + ", " + dest.z + ", " + dest.w + ")";
			}
			return server.runCommand(a);
		} catch (RuntimeException e) {
			return "Error: " + e.getMessage();
		}
	}
}
