// Stand-in for Minecraft's sound engine: silent; a sound is active while it would play; prints starts and stops.
package net.minecraft.client.sounds;

import java.nio.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;

public class SoundEngine {
	public enum PlayResult { STARTED, NOT_STARTED }

	private final Map<SoundInstance, int[]> active = new LinkedHashMap<>(); // number, tick the clip ends
	private final SoundManager manager;
	private int started;

	public SoundEngine(SoundManager manager) { this.manager = manager; }
	public boolean isActive(SoundInstance sound) { return active.containsKey(sound); }

	public PlayResult play(SoundInstance sound) {
		if (sound.getOrResolve(manager) == null || sound.getSound() == SoundManager.EMPTY_SOUND) {
			Minecraft.log("unknown sound event " + sound.getIdentifier());
			return PlayResult.NOT_STARTED;
		}
		active.put(sound, new int[] {++started, sound.isLooping() ? Integer.MAX_VALUE : Minecraft.getInstance().ticks + clipTicks(sound.getSound())});
		Minecraft.log("sound #" + started + " started: " + sound.getIdentifier() + " " + sound.getSound().getPath() + " " + sound.getSource()
				+ " volume " + sound.getVolume() + " pitch " + sound.getPitch() + (sound.isLooping() ? " looping" : ""));
		return PlayResult.STARTED;
	}

	public void stop(SoundInstance sound) {
		int[] playing = active.remove(sound);
		if (playing != null) Minecraft.log("sound #" + playing[0] + " stopped");
	}

	public void tick() {
		for (SoundInstance sound : List.copyOf(active.keySet())) {
			if (sound instanceof TickableSoundInstance tickable) tickable.tick();
			if (sound instanceof TickableSoundInstance tickable && tickable.isStopped() || active.get(sound)[1] <= Minecraft.getInstance().ticks) stop(sound);
		}
	}

	private static int clipTicks(Sound sound) {
		try (var in = Minecraft.getInstance().getResourceManager().getResource(sound.getPath()).get().open()) {
			byte[] bytes = in.readAllBytes();
			ByteBuffer ogg = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
			return (int) Math.ceil(ogg.getLong(new String(bytes, "ISO-8859-1").lastIndexOf("OggS") + 6) * 20.0 / ogg.getInt(40));
		} catch (Exception e) {
			Minecraft.log("cannot read " + sound.getPath() + ": " + e);
			return 0;
		}
	}
}
