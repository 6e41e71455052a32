/*
 * Defines the server-to-client packet body: one type id under the mod namespace and a codec that
 * reads and writes no bytes.
 */
package com.galmeria.rickrollmod;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Sent from the server to a client to open the rickroll screen there; it carries no data. */
public record RickrollPayload() implements CustomPacketPayload {
    public static final Type<RickrollPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(RickrollMod.MODID, "rickroll"));
    /**
     * unit writes nothing and decodes to this instance; all instances of this empty record are
     * equal.
     */
    public static final StreamCodec<ByteBuf, RickrollPayload> STREAM_CODEC = StreamCodec.unit(new RickrollPayload());

    @Override
    public Type<RickrollPayload> type() {
        return TYPE;
    }
}
