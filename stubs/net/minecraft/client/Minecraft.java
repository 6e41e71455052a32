// Stand-in for the Minecraft client: the tick and its tasks, resources, sounds, screen and world, and the console of both hosts.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
	private static Minecraft instance;
	private final ResourceManager resources;
	private final SoundManager sounds = new SoundManager();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private IntegratedServer server;
	public LocalPlayer player;
	public Screen screen;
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
	public void execute(Runnable task) { tasks.add(task); }

	public void join(IntegratedServer server, String name) {
		this.server = server;
		player = new LocalPlayer(name);
		if (server != null) server.addPlayer(name);
		log(name + " joined a " + (server == null ? "multiplayer" : "singleplayer") + " world");
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		log(screen == null ? "screen closed" : "screen opened");
		if (screen != null) {
			screen.init(1000, 500);
			screen.render(new GuiGraphics(), 0, 0, 0);
		}
	}

	public void tick() {
		ticks++;
		while (!tasks.isEmpty()) tasks.poll().run();
		if (server != null && (screen == null || !screen.isPauseScreen())) server.tick();
		if (screen != null) screen.tick();
		sounds.tick();
	}

	public void console(java.util.function.Consumer<String> host) {
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine().trim();
			if (!line.matches("tick( \\d+)?")) host.accept(line);
			else for (int i = line.equals("tick") ? 1 : Integer.parseInt(line.substring(5)); i > 0; i--) tick();
		}
	}
}
