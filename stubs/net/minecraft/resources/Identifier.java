// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public String toString() { return namespace + ":" + path; }

	/** The namespace is "minecraft" when the id names none. */
	public static Identifier parse(String id) {
		String[] parts = id.split(":");
		return parts.length == 1 ? new Identifier("minecraft", id) : new Identifier(parts[0], parts[1]);
	}
}
