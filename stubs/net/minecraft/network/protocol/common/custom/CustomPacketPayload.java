// Stand-in for Minecraft's CustomPacketPayload, only so that the NeoForge half builds; no host runs it.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	record Type<T extends CustomPacketPayload>(net.minecraft.resources.Identifier id) {}
}
