// Stand-in for Minecraft's Sound: a clip that an event plays.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public record Sound(Identifier location) {
	public Identifier getPath() { return new Identifier(location.namespace(), "sounds/" + location.path() + ".ogg"); }
}
