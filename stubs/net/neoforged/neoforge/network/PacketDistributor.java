// Stand-in for NeoForge's PacketDistributor: a payload goes through its codec to this client's handler, or to another player's connection.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Object[] registered = PayloadRegistrar.TO_CLIENT.get(payload.type());
		StreamCodec codec = (StreamCodec) registered[0];
		ByteBuf buffer = Unpooled.buffer();
		codec.encode(buffer, payload);
		boolean local = player.getUUID().equals(Minecraft.getInstance().player.getUUID());
		Minecraft.log("payload " + payload.type().id() + " (" + buffer.readableBytes() + " bytes) to " + player.name() + (local ? ", this client" : "'s connection"));
		if (local) ((PayloadRegistrar.IPayloadHandler) registered[1]).handle(codec.decode(buffer), Minecraft.getInstance()::execute);
	}
}
