// Stand-in for Minecraft's Component, only so that the NeoForge half builds; no host runs it.
package net.minecraft.network.chat;

public record Component(String getString) {
	public static Component literal(String text) { return new Component(text); }
}
