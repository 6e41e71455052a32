// Stand-in for Minecraft's TickableSoundInstance.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance {
	boolean isStopped();
	void tick();
}
