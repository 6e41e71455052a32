// Stand-in for Fabric Loader starting the Minecraft client, with host.weaver.WeavingClassLoader as the system class loader:
// calls the client entry points of fabric.mod.json, joins a singleplayer world, then runs typed lines.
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

	/** args: a resource-pack folder, optional; lines: play|stop <event>, loop <event> <ticks>, tick [n], join. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Path.of(args[0]) : null);
		Minecraft.readLines(words -> {
			SoundEvent event = words.length > 1 ? new SoundEvent(Identifier.parse(words[1])) : null;
			switch (words[0]) {
				case "play" -> play(words[1], new SimpleSoundInstance(event, SoundSource.BLOCKS, 1, 1));
				case "loop" -> play(words[1], new Loop(event, Integer.parseInt(words[2])));
				case "stop" -> Minecraft.getInstance().getSoundManager().stop(PLAYED.remove(words[1]));
				case "join" -> join(new IntegratedServer());
				default -> Minecraft.log("unknown: " + words[0]);
			}
		});
	}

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

	private static void play(String name, SoundInstance sound) {
		Minecraft.log("play " + name + " " + sound.getSource() + " volume " + sound.getVolume() + " pitch " + sound.getPitch());
		PLAYED.put(name, sound);
		Minecraft.getInstance().getSoundManager().play(sound);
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
			if (--ticksLeft <= 0) {
				stop();
			}
		}
	}
}
