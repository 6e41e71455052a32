// Stand-in for Brigadier: runs a typed command through its tree of literals and arguments, word by word.
package com.mojang.brigadier;

import java.util.*;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		Map<String, String> arguments = new HashMap<>();
		for (String word : input.split(" ")) {
			node = node.children().stream().filter(child -> child.argument() || child.name().equals(word)).findFirst()
					.orElseThrow(() -> new CommandSyntaxException("Unknown command at " + word));
			if (node.argument()) arguments.put(node.name(), word);
		}
		if (node.command().isEmpty()) throw new CommandSyntaxException("Incomplete command");
		return node.command().get(0).run(new CommandContext<>(source, arguments));
	}

	public interface Command<S> {
		int run(CommandContext<S> context) throws CommandSyntaxException;
	}

	public record CommandContext<S>(S getSource, Map<String, String> arguments) {}

	public static class CommandSyntaxException extends Exception {
		public CommandSyntaxException(String message) { super(message); }
	}

	public record ArgumentBuilder<S>(String name, boolean argument, List<ArgumentBuilder<S>> children, List<Command<S>> command) {
		public ArgumentBuilder(String name, boolean argument) { this(name, argument, new ArrayList<>(), new ArrayList<>()); }

		public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
			children.add(child);
			return this;
		}

		public ArgumentBuilder<S> executes(Command<S> command) {
			this.command.add(command);
			return this;
		}
	}
}
