// Stand-in for Minecraft's integrated server, its own player list and advancement manager: runs tasks on its next tick.
package net.minecraft.client.server;

import java.util.*;
import com.google.gson.JsonObject;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class IntegratedServer {
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public void addPlayer(String name) { players.add(new ServerPlayer(name, new HashSet<>())); }
	public void execute(Runnable task) { tasks.add(task); }
	public void tick() { while (!tasks.isEmpty()) tasks.poll().run(); }
	public IntegratedServer getPlayerList() { return this; }
	public List<ServerPlayer> getPlayers() { return players; }
	public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
	public IntegratedServer getAdvancements() { return this; }

	public AdvancementHolder get(Identifier id) {
		JsonObject json = new net.minecraft.server.packs.resources.ResourceManager("data").readJson(new Identifier(id.namespace(), "advancement/" + id.path() + ".json"));
		if (!json.has("criteria")) return null;
		Set<String> criteria = new HashSet<>();
		json.getAsJsonObject("criteria").entrySet().forEach(criterion -> criteria.add(criterion.getKey()));
		return new AdvancementHolder(id, criteria, json.getAsJsonObject("display").get("title").getAsString());
	}
}
