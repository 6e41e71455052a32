// Stand-in for Fabric API's ClientPlayConnectionEvents: listeners told when the client has joined a world.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;

public final class ClientPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(new ArrayList<>());

	private ClientPlayConnectionEvents() {}

	public interface Join {
		/** Handler and sender stand for the connection, which this stand-in lacks. */
		void onPlayReady(Object handler, Object sender, net.minecraft.client.Minecraft client);
	}

	public record Event<T>(List<T> listeners) {
		public void register(T listener) { listeners.add(listener); }
	}
}
