// Stand-in for NeoForge's NeoForge, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.common;

public final class NeoForge {
	/**
	 * Null here, unlike NeoForge's set bus.
	 */
	public static net.neoforged.bus.api.IEventBus EVENT_BUS;
}
