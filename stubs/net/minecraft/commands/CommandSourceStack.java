// Stand-in for Minecraft's CommandSourceStack, only so that the NeoForge half builds; no host runs it.
package net.minecraft.commands;

public class CommandSourceStack {
	/**
	 * Sends nothing here; Minecraft's tells the source and, when the flag is set, the operators.
	 */
	public void sendSuccess(java.util.function.Supplier<net.minecraft.network.chat.Component> message, boolean toOps) {}
}
