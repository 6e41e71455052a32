// Stand-in for Brigadier's literal and argument builders: a command tree node (a literal when type is null), its own builder.
package com.mojang.brigadier.builder;

import java.util.*;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record ArgumentBuilder<S>(String name, ArgumentType<?> type, List<ArgumentBuilder<S>> children, List<Command<S>> command) {
	public ArgumentBuilder(String name, ArgumentType<?> type) { this(name, type, new ArrayList<>(), new ArrayList<>()); }

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> run) {
		command.add(run);
		return this;
	}

	public int execute(String[] words, int index, Map<String, Object> arguments, S source) throws CommandSyntaxException {
		if (index == words.length && !command.isEmpty()) return command.get(0).run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
		for (ArgumentBuilder<S> child : children) {
			if (index < words.length && (child.type != null || child.name.equals(words[index]))) {
				if (child.type != null) arguments.put(child.name, child.type.parse(words[index]));
				return child.execute(words, index + 1, arguments, source);
			}
		}
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
