// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		return root.execute(input.trim().split("\\s+"), 0, new java.util.HashMap<>(), source);
	}
}
