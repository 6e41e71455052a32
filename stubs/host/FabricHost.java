// Stand-in for Fabric Loader: weaves the mixins of fabric.mod.json, starts the client over a resource pack, calls the client entry points, joins a world.
package host;

import java.io.InputStreamReader;
import java.net.*;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;

public final class FabricHost {
	private static final Map<String, SoundInstance> PLAYED = new HashMap<>();

	private static class ModJson {
		List<String> mixins;
		Map<String, List<String>> entrypoints;
	}

	public static void main(String[] args) throws Exception {
		start(Path.of(args[0]));
		Minecraft.getInstance().console(FabricHost::run);
	}

	public static void start(Path resourcePack) throws Exception {
		ModJson mod = new com.google.gson.Gson().fromJson(new InputStreamReader(FabricHost.class.getResourceAsStream("/fabric.mod.json")), ModJson.class);
		Weaver.install(mod.mixins);
		new Minecraft(new URLClassLoader(new URL[] {resourcePack.toUri().toURL()}, FabricHost.class.getClassLoader()));
		// Only client entry points run here; Fabric Loader runs the main ones before them.
		for (String entrypoint : mod.entrypoints.get("client")) {
			((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
		}
		join(new IntegratedServer());
	}

	public static void join(IntegratedServer server) {
		Minecraft.getInstance().join(server, "Player");
		ClientPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(null, null, Minecraft.getInstance()));
	}

	public static void run(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
			case "play" -> play(words[1], new SimpleSoundInstance(event(words[1]), SoundSource.BLOCKS, 1, 1));
			case "loop" -> play(words[1], new Loop(event(words[1]), Integer.parseInt(words[2])));
			case "stop" -> Minecraft.getInstance().getSoundManager().stop(PLAYED.remove(words[1]));
			case "join" -> join(new IntegratedServer());
		}
	}

	private static SoundEvent event(String id) { return SoundEvent.createVariableRangeEvent(Identifier.parse(id)); }

	private static void play(String id, SoundInstance sound) {
		PLAYED.put(id, sound);
		Minecraft.getInstance().getSoundManager().play(sound);
	}

	public static final class Loop extends AbstractTickableSoundInstance {
		private int ticksLeft;

		public Loop(SoundEvent event, int ticks) {
			super(event, SoundSource.AMBIENT, createUnseededRandom());
			ticksLeft = ticks;
			looping = true;
			volume = 0.5F;
			pitch = 0.8F;
		}

		public void tick() {
			x++;
			if (--ticksLeft <= 0) stop();
		}
	}
}
