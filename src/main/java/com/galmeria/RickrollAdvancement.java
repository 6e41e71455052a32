package com.galmeria;

import com.mojang.logging.LogUtils;

import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Drives the custom "rickrolled" advancement.
 *
 * <p>Awards the "heard_it" criterion through the integrated server's advancement tracker.
 * The decision whether a sound is replaced lives in SoundEngineMixin — this class only
 * knows how to award.
 */
public final class RickrollAdvancement {
	public static final Identifier ID = Identifier.fromNamespaceAndPath(Rickroll.MOD_ID, "rickrolled");
	private static final String CRITERION = "heard_it";

	/**
	 * Volatile, so a reset from the join callback is seen by the next check even if that runs on
	 * another thread.
	 */
	private static volatile boolean awarded;

	private RickrollAdvancement() {}

	/** Called when a world is joined, so the advancement can fire again. */
	public static void reset() {
		awarded = false;
	}

	/** Awards the advancement. Called only when the rickroll is about to actually play. */
	public static void onRickrollHeard() {
		if (awarded) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		IntegratedServer server = mc.getSingleplayerServer();
		if (player == null || server == null) {
			return; // only the integrated (singleplayer) server can be awarded from here
		}
		// Set only once a server exists. In multiplayer every call returns early and keeps
		// checking.
		awarded = true;
		// The UUID is captured here, and the ServerPlayer is looked up on the server thread.
		UUID uuid = player.getUUID();
		// Advancement state belongs to the integrated server, so the award runs as a task on its
		// thread.
		server.execute(() -> {
			ServerPlayer serverPlayer = server.getPlayerList().getPlayer(uuid);
			AdvancementHolder advancement = server.getAdvancements().get(ID);
			if (Boolean.getBoolean("rickroll.debug")) {
				LogUtils.getLogger()
						.info("[rickroll] advancement award: player={} holder={}",
								serverPlayer != null, advancement != null);
			}
			if (serverPlayer != null && advancement != null) {
				// Returns false if the criterion was already completed, for example in an earlier
				// session.
				boolean granted = serverPlayer.getAdvancements().award(advancement, CRITERION);
				if (Boolean.getBoolean("rickroll.debug")) {
					LogUtils.getLogger().info("[rickroll] advancement newly granted: {}", granted);
				}
			}
		});
	}
}
