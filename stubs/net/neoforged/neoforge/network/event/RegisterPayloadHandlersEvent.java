// Stand-in for NeoForge's RegisterPayloadHandlersEvent, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.network.event;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
	/**
	 * Ignores the version, which NeoForge's registrar keeps.
	 */
	public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }
}
