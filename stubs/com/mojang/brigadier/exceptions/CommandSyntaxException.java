// Small replacement for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: an unknown,
// incomplete or invalid command line, with its message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
