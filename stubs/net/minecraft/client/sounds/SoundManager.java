// Stand-in for Minecraft's sound manager: an event's sounds are listed in its namespace's sounds.json.
package net.minecraft.client.sounds;

import java.util.*;
import com.google.gson.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.Identifier;

public class SoundManager {
	public static final Sound EMPTY_SOUND = new Sound(Identifier.parse("empty"));
	private final SoundEngine engine = new SoundEngine(this);
	private final Map<String, JsonObject> soundsJson = new HashMap<>();

	public WeighedSoundEvents getSoundEvent(Identifier event) {
		JsonObject json = soundsJson.computeIfAbsent(event.namespace(), ns -> Minecraft.getInstance().getResourceManager().readJson(new Identifier(ns, "sounds.json")));
		if (!json.has(event.path())) return null;
		List<Sound> sounds = new ArrayList<>();
		for (JsonElement name : json.getAsJsonObject(event.path()).getAsJsonArray("sounds")) {
			sounds.add(new Sound(Identifier.parse((name.isJsonObject() ? name.getAsJsonObject().get("name") : name).getAsString())));
		}
		return new WeighedSoundEvents(sounds);
	}

	public SoundEngine.PlayResult play(SoundInstance sound) { return engine.play(sound); }
	public void stop(SoundInstance sound) { engine.stop(sound); }
	public boolean isActive(SoundInstance sound) { return engine.isActive(sound); }
	public void tick() { engine.tick(); }
}
