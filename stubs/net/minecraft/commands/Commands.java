// Stand-in for Minecraft's Commands, only so that the NeoForge half builds; no host runs it.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;

public final class Commands {
	/**
	 * Names are dropped here; Minecraft's builders keep them for the command tree.
	 */
	public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(); }
	public static ArgumentBuilder<CommandSourceStack> argument(String name, Object type) { return new ArgumentBuilder<>(); }
}
