// Stand-in for Minecraft's sound manager: an event plays the first sound that its namespace's sounds.json lists.
package net.minecraft.client.sounds;

import java.util.*;
import com.google.gson.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.Identifier;

public class SoundManager {
	public static final Sound EMPTY_SOUND = new Sound(Identifier.parse("empty"));
	private final SoundEngine engine = new SoundEngine();
	private final Map<String, JsonObject> soundsJson = new HashMap<>();

	public WeighedSoundEvents getSoundEvent(Identifier event) {
		JsonObject json = soundsJson.computeIfAbsent(event.namespace(), namespace -> Minecraft.getInstance().getResourceManager().readJson(new Identifier(namespace, "sounds.json")));
		if (!json.has(event.path())) return null;
		// Only the first listed sound is kept here; Minecraft's keeps every entry and chooses
		// between them by weight.
		JsonElement first = json.getAsJsonObject(event.path()).getAsJsonArray("sounds").get(0);
		return new WeighedSoundEvents(new Sound(Identifier.parse((first.isJsonObject() ? first.getAsJsonObject().get("name") : first).getAsString())));
	}

	public SoundEngine.PlayResult play(SoundInstance sound) { return engine.play(sound); }
	public void stop(SoundInstance sound) { engine.stop(sound); }
	public boolean isActive(SoundInstance sound) { return engine.isActive(sound); }
	public void tick() { engine.tick(); }
}
