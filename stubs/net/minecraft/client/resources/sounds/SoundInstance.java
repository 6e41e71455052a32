// Stand-in for Minecraft's SoundInstance, with the fields of its AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

import java.util.Random;
import net.minecraft.client.sounds.*;
import net.minecraft.sounds.*;

public abstract class SoundInstance {
	public enum Attenuation { NONE, LINEAR }

	protected final SoundEvent event;
	protected final SoundSource source;
	protected Sound sound;
	protected float volume = 1, pitch = 1;
	protected double x, y, z;
	protected boolean looping, relative;
	protected Attenuation attenuation = Attenuation.LINEAR;

	protected SoundInstance(SoundEvent event, SoundSource source, Random random) {
		this.event = event;
		this.source = source;
	}

	public static Random createUnseededRandom() { return new Random(); }

	public WeighedSoundEvents resolve(SoundManager manager) {
		WeighedSoundEvents events = manager.getSoundEvent(event.location());
		// Always the event's first listed sound here; Minecraft picks a weighted random sound with
		// the instance's random, which this constructor discards.
		sound = events == null ? SoundManager.EMPTY_SOUND : events.sound();
		return events;
	}

	public net.minecraft.resources.Identifier getIdentifier() { return event.location(); }
	public Sound getSound() { return sound; }
	public SoundSource getSource() { return source; }
	public boolean isLooping() { return looping; }
	public boolean isRelative() { return relative; }
	public float getVolume() { return volume; }
	public float getPitch() { return pitch; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Attenuation getAttenuation() { return attenuation; }
}
