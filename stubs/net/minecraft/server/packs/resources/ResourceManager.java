// Stand-in for Minecraft's resource manager: ns:path is <root>/ns/path in its class loader.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.Identifier;

public record ResourceManager(String root, ClassLoader loader) {
	public Optional<Resource> getResource(Identifier id) {
		return Optional.ofNullable(loader.getResource(root + "/" + id.namespace() + "/" + id.path())).map(Resource::new);
	}

	public JsonObject readJson(Identifier id) {
		try (Reader in = new InputStreamReader(getResource(id).orElseThrow().open())) {
			return new Gson().fromJson(in, JsonObject.class);
		} catch (IOException | NoSuchElementException e) {
			// A missing or unreadable resource gives an empty JsonObject; Minecraft's
			// ResourceManager has no readJson.
			return new JsonObject();
		}
	}
}
