// Stand-in for NeoForge starting a Minecraft client with its integrated server: constructs the @Mod class, fires its registrations,
// starts a world with the players named, then runs typed commands as the server console.
package host;

import java.util.regex.*;
import com.galmeria.rickrollmod.RickrollMod;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.*;

public final class NeoForgeHost {
	private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
	private static final IntegratedServer SERVER = new IntegratedServer();

	private NeoForgeHost() {}

	/** args: the players, the first this client's (default Player); lines: /<command>, tick [n]. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args : new String[] {"Player"});
		Minecraft.readLines(words -> run(String.join(" ", words)));
	}

	public static void start(String... players) throws Exception {
		net.neoforged.fml.loading.FMLEnvironment.dist = net.neoforged.api.distmarker.Dist.CLIENT;
		Minecraft mc = new Minecraft(null);
		String modId = RickrollMod.class.getAnnotation(net.neoforged.fml.common.Mod.class).value();
		Matcher toml = Pattern.compile("(?m)^modId *= *\"(.*)\"").matcher(new String(ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes()));
		if (!toml.find() || !toml.group(1).equals(modId)) {
			throw new IllegalStateException("@Mod(\"" + modId + "\") is not the modId in META-INF/neoforge.mods.toml");
		}
		IEventBus modBus = BusBuilder.builder().build();
		RickrollMod.class.getConstructor(IEventBus.class).newInstance(modBus);
		modBus.post(new net.neoforged.neoforge.registries.RegisterEvent());
		modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(COMMANDS));
		mc.join(SERVER, players[0]);
		for (int i = 1; i < players.length; i++) {
			SERVER.addPlayer(players[i]);
		}
	}

	public static void run(String command) {
		Minecraft.log("console: " + command);
		try {
			COMMANDS.execute(command.replaceFirst("^/", ""), new CommandSourceStack(SERVER));
		} catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
			Minecraft.log("[Server] error: " + e.getMessage());
		}
	}
}
