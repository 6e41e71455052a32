// Stand-in for NeoForge's RegisterCommandsEvent, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.event;

public class RegisterCommandsEvent extends net.neoforged.bus.api.Event {
	/**
	 * Always null, unlike NeoForge's server dispatcher.
	 */
	public com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher() { return null; }
}
