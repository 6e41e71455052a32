// Stand-in for Fabric Loader starting the Minecraft client; run it with host.weaver.WeavingClassLoader as the system class loader.
package host;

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

	private FabricHost() {}

	/** Takes a resource-pack folder, then the lines: play|stop <event>, loop <event> <ticks>, tick [n], join. */
	public static void main(String[] args) throws Exception {
		start(Path.of(args[0]));
		Minecraft.readLines(words -> {
			SoundEvent event = new SoundEvent(Identifier.parse(words[words.length - 1 > 0 ? 1 : 0]));
			SoundInstance sound = words[0].equals("play") ? new SimpleSoundInstance(event, SoundSource.BLOCKS, 1, 1)
					: words[0].equals("loop") ? new Loop(event, Integer.parseInt(words[2])) : null;
			if (sound != null) PLAYED.put(words[1], sound);
			if (sound != null) Minecraft.getInstance().getSoundManager().play(sound);
			else if (words[0].equals("stop")) Minecraft.getInstance().getSoundManager().stop(PLAYED.remove(words[1]));
			else join(new IntegratedServer());
		});
	}

	/** Calls the client entry points of fabric.mod.json and joins a world. */
	public static void start(Path resourcePack) throws Exception {
		new Minecraft(resourcePack);
		for (var entry : host.weaver.WeavingClassLoader.modJson().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		join(new IntegratedServer());
	}

	/** Joins a new world as Player: singleplayer on the server, multiplayer when it is null. */
	public static void join(IntegratedServer server) {
		Minecraft.getInstance().join(server, "Player");
		ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(null, null, Minecraft.getInstance()));
	}

	/** A looping sound, like a minecart's, that moves and stops itself after the given ticks. */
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
			x += 0.25;
			if (--ticksLeft <= 0) stop();
		}
	}
}
