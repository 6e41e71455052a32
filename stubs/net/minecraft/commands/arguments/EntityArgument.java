// Stand-in for Minecraft's EntityArgument: a player's name, or @a for all players.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.CommandDispatcher.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument {
	public static EntityArgument players() { return new EntityArgument(); }

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String target = context.arguments().get(name);
		List<ServerPlayer> players = context.getSource().getServer().getPlayers().stream().filter(player -> target.equals("@a") || target.equals(player.name())).toList();
		if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
		return players;
	}
}
