// Stand-in for Minecraft's StreamCodec, only so that the NeoForge half builds; no host runs it.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
	/**
	 * Returns null here; Minecraft's returns a codec that writes nothing and decodes to the value.
	 */
	static <B, V> StreamCodec<B, V> unit(V value) { return null; }
}
