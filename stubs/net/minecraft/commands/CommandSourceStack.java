// Stand-in for Minecraft's CommandSourceStack: the server console.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(net.minecraft.client.server.IntegratedServer getServer) {
	public void sendSuccess(java.util.function.Supplier<Component> message, boolean toOps) { net.minecraft.client.Minecraft.log(message.get().getString()); }
}
