// Stand-in for Fabric API's ClientPlayConnectionEvents; the handler and sender are null.
package net.fabricmc.fabric.api.client.networking.v1;

public final class ClientPlayConnectionEvents {
	public static final Event JOIN = new Event();

	public interface Join {
		void onPlayReady(Object handler, Object sender, net.minecraft.client.Minecraft client);
	}

	/**
	 * This is a plain listener list here; Fabric API's event calls its listeners through
	 * invoker().
	 */
	public static class Event extends java.util.ArrayList<Join> {
		public void register(Join listener) { add(listener); }
	}
}
