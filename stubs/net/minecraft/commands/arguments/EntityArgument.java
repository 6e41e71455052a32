// Stand-in for Minecraft's EntityArgument, only so that the NeoForge half builds; no host runs it.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument {
	public static EntityArgument players() { return new EntityArgument(); }

	/**
	 * Always empty here; Minecraft's resolves the selector and throws when no player matches.
	 */
	public static java.util.Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return java.util.List.of(); }
}
