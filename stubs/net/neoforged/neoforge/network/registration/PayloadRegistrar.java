// Stand-in for NeoForge's PayloadRegistrar: a client-bound payload goes through its codec to its handler on this client.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.Consumer;
import io.netty.buffer.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadRegistrar {
	public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_CLIENT = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
		TO_CLIENT.put(type, payload -> {
			ByteBuf buffer = Unpooled.buffer();
			codec.encode(buffer, (T) payload);
			handler.handle(codec.decode(buffer), Minecraft.getInstance()::execute);
		});
		return this;
	}

	public interface IPayloadHandler<T> {
		void handle(T payload, IPayloadContext context);
	}

	public interface IPayloadContext {
		void enqueueWork(Runnable work);
	}
}
