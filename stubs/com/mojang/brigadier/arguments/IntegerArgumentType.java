// Small replacement for Brigadier's com.mojang.brigadier.arguments.IntegerArgumentType: an integer
// within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        }
        catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected an integer, found '" + word + "'");
        }
        // One error for both bounds; Brigadier throws separate too-low and too-high errors.
        if (value < min || value > max) throw new CommandSyntaxException("Integer must be from " + min + " to " + max + ", found " + value);
        return value;
    }
}
