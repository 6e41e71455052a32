// Stand-in for NeoForge's PacketDistributor, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.network;

public final class PacketDistributor {
	/**
	 * Sends nothing, unlike NeoForge, which sends it.
	 */
	public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) {}
}
