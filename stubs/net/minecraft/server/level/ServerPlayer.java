// Stand-in for Minecraft's ServerPlayer, its own PlayerAdvancements: the criteria it has done.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.advancements.AdvancementHolder;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	private final Set<String> done = new HashSet<>();

	public ServerPlayer(String name) { super(name); }
	public ServerPlayer getAdvancements() { return this; }

	/** False when already done; prints the advancement once all its criteria are done. */
	public boolean award(AdvancementHolder advancement, String criterion) {
		if (!advancement.criteria().contains(criterion) || !done.add(advancement.id() + criterion)) {
			return false;
		}
		if (advancement.criteria().stream().allMatch(c -> done.contains(advancement.id() + c))) {
			net.minecraft.client.Minecraft.log(getScoreboardName() + " has made the advancement [" + advancement.title() + "]");
		}
		return true;
	}
}
