// Stand-in for NeoForge: starts the client with its integrated server and players (the first is this client's), then runs /commands as the server console.
package host;

import com.galmeria.rickrollmod.RickrollMod;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class NeoForgeHost {
	private static final IntegratedServer SERVER = new IntegratedServer();
	private static CommandDispatcher<CommandSourceStack> commands;

	public static void main(String[] players) throws Exception {
		start(players);
		Minecraft.getInstance().console(NeoForgeHost::run);
	}

	public static void start(String... players) throws Exception {
		net.neoforged.fml.loading.FMLEnvironment.dist = net.neoforged.api.distmarker.Dist.CLIENT;
		String modId = RickrollMod.class.getAnnotation(net.neoforged.fml.common.Mod.class).value();
		if (!new String(RickrollMod.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("modId = \"" + modId + "\"")) {
			throw new IllegalStateException(modId + " is not a modId of META-INF/neoforge.mods.toml");
		}
		Minecraft minecraft = new Minecraft(NeoForgeHost.class.getClassLoader());
		IEventBus modBus = BusBuilder.builder().build();
		new RickrollMod(modBus);
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		commands = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();
		minecraft.join(SERVER, players[0]);
		for (int i = 1; i < players.length; i++) SERVER.addPlayer(players[i]);
	}

	public static void run(String command) {
		try {
			commands.execute(command.substring(1), new CommandSourceStack(SERVER));
		} catch (CommandDispatcher.CommandSyntaxException e) {
			Minecraft.log("error: " + e.getMessage());
		}
	}
}
