// Stand-in for Minecraft's sound engine: silent; prints each start and stop; a clip plays out, a looping sound plays until stopped.
package net.minecraft.client.sounds;

import java.nio.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;

public class SoundEngine {
	public enum PlayResult { STARTED, NOT_STARTED }

	private final Map<SoundInstance, int[]> playing = new LinkedHashMap<>();
	private int started;

	public boolean isActive(SoundInstance sound) { return playing.containsKey(sound); }

	public PlayResult play(SoundInstance sound) {
		if (sound.resolve(Minecraft.getInstance().getSoundManager()) == null) {
			Minecraft.log("unknown sound event " + sound.getIdentifier());
			return PlayResult.NOT_STARTED;
		}
		// A clip ends after its Ogg length here, rounded up to whole ticks, or at once when it
		// cannot be read; Minecraft's engine stops it when its audio stream runs out.
		int end = sound.isLooping() ? Integer.MAX_VALUE : Minecraft.getInstance().ticks + clipTicks(sound.getSound());
		playing.put(sound, new int[] {++started, end});
		Minecraft.log("sound #" + started + " started: " + sound.getIdentifier() + " " + sound.getSource() + " volume " + sound.getVolume() + " pitch " + sound.getPitch() + (sound.isLooping() ? " looping" : ""));
		return PlayResult.STARTED;
	}

	public void stop(SoundInstance sound) {
		int[] entry = playing.remove(sound);
		if (entry != null) Minecraft.log("sound #" + entry[0] + " stopped");
	}

	public void tick() {
		for (SoundInstance sound : List.copyOf(playing.keySet())) {
			if (sound instanceof TickableSoundInstance tickable) tickable.tick();
			if (sound instanceof TickableSoundInstance tickable && tickable.isStopped() || playing.get(sound)[1] <= Minecraft.getInstance().ticks) stop(sound);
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
