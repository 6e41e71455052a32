// Stand-in for NeoForge's PayloadRegistrar: keeps each client-bound payload's codec and handler.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadRegistrar {
	public static final Map<CustomPacketPayload.Type<?>, Object[]> TO_CLIENT = new HashMap<>();

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super io.netty.buffer.ByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		TO_CLIENT.put(type, new Object[] {codec, handler});
		return this;
	}

	public interface IPayloadHandler<T> {
		void handle(T payload, IPayloadContext context);
	}

	public interface IPayloadContext {
		void enqueueWork(Runnable work);
	}
}
