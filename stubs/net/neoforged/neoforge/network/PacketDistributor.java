// Stand-in for NeoForge's PacketDistributor: encodes a payload with its codec; the local client decodes and handles it.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PacketDistributor {
	private PacketDistributor() {}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Object[] registered = net.neoforged.neoforge.network.registration.PayloadRegistrar.TO_CLIENT.get(payload.type());
		StreamCodec codec = (StreamCodec) registered[0];
		ByteBuf buffer = Unpooled.buffer();
		codec.encode(buffer, payload);
		Minecraft mc = Minecraft.getInstance();
		boolean local = player.getUUID().equals(mc.player.getUUID());
		Minecraft.log("payload " + payload.type().id() + " (" + buffer.readableBytes() + " bytes) to " + player.name() + (local ? ", this client" : "'s connection"));
		if (local) ((IPayloadHandler) registered[1]).handle(codec.decode(buffer), mc::execute);
	}
}
