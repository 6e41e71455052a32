// Stand-in for Minecraft's sound engine: silent; prints each start and stop; a clip plays out, a looping sound plays until stopped.
package net.minecraft.client.sounds;

import java.nio.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;

public class SoundEngine {
	public enum PlayResult { STARTED, NOT_STARTED }

	private final Map<SoundInstance, Integer> playingUntil = new LinkedHashMap<>();

	public boolean isActive(SoundInstance sound) { return playingUntil.containsKey(sound); }

	public PlayResult play(SoundInstance sound) {
		if (sound.getOrResolve(Minecraft.getInstance().getSoundManager()) == null) {
			Minecraft.log("unknown sound event " + sound.getIdentifier());
			return PlayResult.NOT_STARTED;
		}
		playingUntil.put(sound, sound.isLooping() ? Integer.MAX_VALUE : Minecraft.getInstance().ticks + clipTicks(sound.getSound()));
		Minecraft.log("started: " + sound.getIdentifier() + " " + sound.getSource() + " volume " + sound.getVolume() + " pitch " + sound.getPitch() + (sound.isLooping() ? " looping" : ""));
		return PlayResult.STARTED;
	}

	public void stop(SoundInstance sound) {
		if (playingUntil.remove(sound) != null) Minecraft.log("stopped: " + sound.getIdentifier());
	}

	public void tick() {
		for (SoundInstance sound : List.copyOf(playingUntil.keySet())) {
			if (sound instanceof TickableSoundInstance tickable) tickable.tick();
			if (sound instanceof TickableSoundInstance tickable && tickable.isStopped() || playingUntil.get(sound) <= Minecraft.getInstance().ticks) stop(sound);
		}
	}

	private static int clipTicks(Sound sound) {
		try (var in = Minecraft.getInstance().getResourceManager().getResource(sound.getPath()).orElseThrow().open()) {
			ByteBuffer ogg = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
			return (int) Math.ceil(ogg.getLong(new String(ogg.array(), "ISO-8859-1").lastIndexOf("OggS") + 6) * 20.0 / ogg.getInt(40));
		} catch (Exception e) {
			Minecraft.log("cannot read " + sound.getPath());
			return 0;
		}
	}
}
