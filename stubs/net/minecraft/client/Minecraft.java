// Stand-in for the Minecraft client: a 1000x500 window, the game tick, resources, sounds, the screen and the world joined.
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
	private final ResourceManager resources = new ResourceManager("assets");
	private final SoundManager sounds = new SoundManager();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private IntegratedServer server;
	private boolean firstFrame;
	public LocalPlayer player;
	public Screen screen;
	public int ticks;

	public Minecraft() { instance = this; }

	public static Minecraft getInstance() { return instance; }
	public static void log(String message) { System.out.println("[tick " + instance.ticks + "] " + message); }
	public ResourceManager getResourceManager() { return resources; }
	public SoundManager getSoundManager() { return sounds; }
	public IntegratedServer getSingleplayerServer() { return server; }
	public void execute(Runnable task) { tasks.add(task); }

	public void join(IntegratedServer server, String name) {
		this.server = server;
		player = new LocalPlayer(name);
		server.addPlayer(name);
		log(name + " joined a singleplayer world");
	}

	public void setScreen(Screen screen) {
		log(screen == null ? "screen closed" : "screen opened");
		this.screen = screen;
		firstFrame = true;
		if (screen != null) screen.init(1000, 500);
	}

	public void tick() {
		ticks++;
		while (!tasks.isEmpty()) tasks.poll().run();
		if (server != null && (screen == null || !screen.isPauseScreen())) server.tick();
		if (screen != null) screen.tick();
		if (screen != null) screen.render(new GuiGraphics(firstFrame), 0, 0, 0);
		firstFrame = false;
		sounds.tick();
	}
}
