// Stand-in for Minecraft's ServerPlayer, its own PlayerAdvancements.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.advancements.AdvancementHolder;

public record ServerPlayer(String name, Set<String> done) {
	public UUID getUUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public ServerPlayer getAdvancements() { return this; }

	public boolean award(AdvancementHolder advancement, String criterion) {
		if (!advancement.json().getAsJsonObject("criteria").has(criterion) || !done.add(advancement.id() + criterion)) return false;
		String title = advancement.json().getAsJsonObject("display").get("title").getAsString();
		// Announced on each new criterion here; Minecraft's waits until the whole advancement is
		// done.
		net.minecraft.client.Minecraft.log(name + " has made the advancement [" + title + "]");
		return true;
	}
}
