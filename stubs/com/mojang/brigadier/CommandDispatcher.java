// Stand-in for Brigadier, only so that the NeoForge half builds; no host runs it.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
	/**
	 * Keeps nothing in this stub; Brigadier adds the command to its tree.
	 */
	public void register(ArgumentBuilder<S> command) {}

	public interface Command<S> {
		int run(CommandContext<S> context) throws CommandSyntaxException;
	}

	public record CommandContext<S>(S getSource) {}

	public static class CommandSyntaxException extends Exception {}

	public static class ArgumentBuilder<S> {
		public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { return this; }
		public ArgumentBuilder<S> executes(Command<S> command) { return this; }
	}
}
