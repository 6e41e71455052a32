// Stand-in for Brigadier's ArgumentType: parses a typed word.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
	T parse(String word) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
