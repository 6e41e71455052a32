// Stand-in for Minecraft's EntityArgument: a player's name, or @a.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<String> {
	public static EntityArgument players() { return new EntityArgument(); }
	public String parse(String word) { return word; }

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String target = context.getArgument(name, String.class);
		List<ServerPlayer> players = context.getSource().getServer().getPlayers().stream().filter(p -> target.matches("@a|" + p.name())).toList();
		if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
		return players;
	}
}
