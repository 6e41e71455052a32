// Stand-in for Minecraft's integrated server, its player list and advancements: runs tasks on its tick.
package net.minecraft.client.server;

import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class IntegratedServer {
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public void addPlayer(String name) { players.add(new ServerPlayer(name, new HashSet<>())); }
	/**
	 * Always queued for the next tick here; Minecraft's server runs a task at once when called on
	 * its own thread.
	 */
	public void execute(Runnable task) { tasks.add(task); }
	public void tick() { while (!tasks.isEmpty()) tasks.poll().run(); }
	public IntegratedServer getPlayerList() { return this; }
	public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }
	public IntegratedServer getAdvancements() { return this; }

	public AdvancementHolder get(Identifier id) {
		var data = new net.minecraft.server.packs.resources.ResourceManager("data", getClass().getClassLoader());
		var json = data.readJson(new Identifier(id.namespace(), "advancement/" + id.path() + ".json"));
		return json.has("criteria") ? new AdvancementHolder(id, json) : null;
	}
}
