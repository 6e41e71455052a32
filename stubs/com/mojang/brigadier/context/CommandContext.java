// Stand-in for Brigadier's CommandContext: a command's source and arguments.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, java.util.Map<String, Object> arguments) {
	public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
