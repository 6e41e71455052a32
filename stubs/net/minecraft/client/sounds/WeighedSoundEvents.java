// Stand-in for Minecraft's WeighedSoundEvents.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.Sound;

public record WeighedSoundEvents(List<Sound> sounds) {
	public Sound getSound(Random random) { return sounds.isEmpty() ? SoundManager.EMPTY_SOUND : sounds.get(random.nextInt(sounds.size())); }
}
