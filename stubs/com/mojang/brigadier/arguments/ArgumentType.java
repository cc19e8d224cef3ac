// Small replacement for Brigadier's com.mojang.brigadier.arguments.ArgumentType: parses one word of a
// typed line into a value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
