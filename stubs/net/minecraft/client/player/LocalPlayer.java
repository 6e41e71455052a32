// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public record LocalPlayer(String name) {
	/**
	 * Derived from the name here; Minecraft's comes from the game profile.
	 */
	public java.util.UUID getUUID() { return java.util.UUID.nameUUIDFromBytes(name.getBytes()); }
}
