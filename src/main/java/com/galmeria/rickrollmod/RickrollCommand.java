/*
 * Builds a command that takes a player selector and sends one empty RickrollPayload to each
 * selected player's client. It then reports to the source how many players it sent to.
 */
package com.galmeria.rickrollmod;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/** {@code /rickroll <targets>}: opens the rickroll screen on each target's client. */
public final class RickrollCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("rickroll").then(Commands.argument("targets", EntityArgument.players()).executes(context -> {
            Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "targets");
            for (ServerPlayer target : targets) {
                PacketDistributor.sendToPlayer(target, new RickrollPayload());
            }
            // Passing true also broadcasts the message to operators.
            context.getSource().sendSuccess(() -> Component.literal("Rickrolled " + targets.size() + " player(s)"), true);
            // The count becomes the command's result, for example 3 when three players were sent
            // the packet.
            return targets.size();
        })));
    }
}
