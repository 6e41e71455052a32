// Stand-in for the Minecraft client: its tick, resources, sounds and the world joined, and the host's console; opening a screen does nothing.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
	private static Minecraft instance;
	private final ResourceManager resources;
	private final SoundManager sounds = new SoundManager();
	private IntegratedServer server;
	public LocalPlayer player;
	public int ticks;

	public Minecraft(ClassLoader resources) {
		instance = this;
		this.resources = new ResourceManager("assets", resources);
	}

	public static Minecraft getInstance() { return instance; }
	public static void log(String message) { System.out.println("[tick " + instance.ticks + "] " + message); }
	public ResourceManager getResourceManager() { return resources; }
	public SoundManager getSoundManager() { return sounds; }
	public IntegratedServer getSingleplayerServer() { return server; }
	public void setScreen(net.minecraft.client.gui.screens.Screen screen) {}

	public void join(IntegratedServer server, String name) {
		this.server = server;
		player = new LocalPlayer(name);
		if (server != null) server.addPlayer(name);
		log(name + " joined a " + (server == null ? "multiplayer" : "singleplayer") + " world");
	}

	/**
	 * Only the counter, the server's queued tasks and the sounds advance here; Minecraft's tick
	 * also runs the world, screens and input.
	 */
	public void tick() {
		ticks++;
		if (server != null) server.tick();
		sounds.tick();
	}

	public void console(java.util.function.Consumer<String> host) {
		for (java.util.Scanner in = new java.util.Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine().trim();
			if (!line.matches("tick( \\d+)?")) host.accept(line);
			else for (int i = line.equals("tick") ? 1 : Integer.parseInt(line.substring(5)); i > 0; i--) tick();
		}
	}
}
