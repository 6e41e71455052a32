// Stand-in for NeoForge's PacketDistributor: this client handles its own payloads; another player's go to its connection.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		boolean local = player.getUUID().equals(Minecraft.getInstance().player.getUUID());
		Minecraft.log("payload " + payload.type().id() + " to " + player.name() + (local ? ", this client" : "'s connection"));
		if (local) net.neoforged.neoforge.network.registration.PayloadRegistrar.TO_CLIENT.get(payload.type()).accept(payload);
	}
}
