// Stand-in for NeoForge's PayloadRegistrar, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadRegistrar {
	/**
	 * Registers nothing, unlike NeoForge, which records codec and handler.
	 */
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super io.netty.buffer.ByteBuf, T> codec, IPayloadHandler<T> handler) { return this; }

	public interface IPayloadHandler<T> {
		void handle(T payload, IPayloadContext context);
	}

	public interface IPayloadContext {
		void enqueueWork(Runnable work);
	}
}
