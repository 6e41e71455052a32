// Stand-in for Minecraft's Player: a name and its offline-mode UUID.
package net.minecraft.world.entity.player;

public abstract class Player {
	private final String name;

	protected Player(String name) { this.name = name; }
	public String getScoreboardName() { return name; }
	public java.util.UUID getUUID() { return java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
}
