// Stand-in for Minecraft's resource manager: ns:path is <root>/ns/path in a resource-pack folder (or null), else on the class path.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.Identifier;

public record ResourceManager(String root, Path pack) {
	public Optional<Resource> getResource(Identifier id) {
		String name = root + "/" + id.namespace() + "/" + id.path();
		try {
			return Optional.ofNullable(pack != null && Files.isRegularFile(pack.resolve(name)) ? pack.resolve(name).toUri().toURL() : getClass().getClassLoader().getResource(name)).map(Resource::new);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public JsonObject readJson(Identifier id) {
		try (Reader in = new InputStreamReader(getResource(id).orElseThrow().open())) {
			return new Gson().fromJson(in, JsonObject.class);
		} catch (IOException | NoSuchElementException e) {
			return new JsonObject();
		}
	}
}
