// Small replacement for Brigadier's com.mojang.brigadier.arguments.BoolArgumentType: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
    private BoolArgumentType() {}

    public static BoolArgumentType bool() { return new BoolArgumentType(); }

    public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }

    @Override
    public Boolean parse(String word) throws CommandSyntaxException {
        // Reads one whole word; Brigadier's parse reads from a StringReader instead.
        if (word.equals("true") || word.equals("false")) return word.equals("true");
        throw new CommandSyntaxException("Expected true or false, found '" + word + "'");
    }
}
