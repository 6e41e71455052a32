// Stand-in for NeoForge starting a Minecraft client with its integrated server.
package host;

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

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args : new String[] {"Player"});
		for (java.util.Scanner in = new java.util.Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine().trim();
			for (int i = line.matches("tick \\d+") ? Integer.parseInt(line.substring(5)) : line.equals("tick") ? 1 : 0; i > 0; i--) Minecraft.getInstance().tick();
			if (line.startsWith("/")) run(line);
		}
	}

	public static void start(String... players) throws Exception {
		net.neoforged.fml.loading.FMLEnvironment.dist = net.neoforged.api.distmarker.Dist.CLIENT;
		Minecraft mc = new Minecraft();
		String modId = RickrollMod.class.getAnnotation(net.neoforged.fml.common.Mod.class).value();
		if (!new String(RickrollMod.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("modId = \"" + modId + "\"")) {
			throw new IllegalStateException("@Mod(\"" + modId + "\") is not the modId in META-INF/neoforge.mods.toml");
		}
		IEventBus modBus = BusBuilder.builder().build();
		RickrollMod.class.getConstructor(IEventBus.class).newInstance(modBus);
		modBus.post(new net.neoforged.neoforge.registries.RegisterEvent());
		modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(COMMANDS));
		mc.join(SERVER, players[0]);
		for (int i = 1; i < players.length; i++) SERVER.addPlayer(players[i]);
	}

	public static void run(String command) {
		Minecraft.log("console: " + command);
		try {
			COMMANDS.execute(command.substring(1), new CommandSourceStack(SERVER));
		} catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
			Minecraft.log("[Server] error: " + e.getMessage());
		}
	}
}
