// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public class SimpleSoundInstance extends SoundInstance {
	public SimpleSoundInstance(SoundEvent event, SoundSource source, float volume, float pitch) {
		super(event, source, createUnseededRandom());
		this.volume = volume;
		this.pitch = pitch;
	}

	/**
	 * Keeps LINEAR attenuation and is not relative here; Minecraft's forUI uses NONE and is
	 * relative.
	 */
	public static SimpleSoundInstance forUI(SoundEvent event, float pitch, float volume) { return new SimpleSoundInstance(event, SoundSource.MASTER, volume, pitch); }
}
