// Stand-in for Fabric API's ClientPlayConnectionEvents: the connection's handler and sender, which it lacks, are null.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;

public final class ClientPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(new ArrayList<>());

	private ClientPlayConnectionEvents() {}

	public interface Join {
		void onPlayReady(Object handler, Object sender, net.minecraft.client.Minecraft client);
	}

	public record Event<T>(List<T> listeners) {
		public void register(T listener) { listeners.add(listener); }
	}
}
