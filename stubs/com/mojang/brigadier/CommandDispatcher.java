// Small replacement for Brigadier's com.mojang.brigadier.CommandDispatcher: a tree of registered
// commands, and the parsing and running of a typed line (words split by spaces, no leading slash).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    // A command whose literal is already registered merges into that tree
    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    /** Follows the line's words down the nodes the source may use and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            // A literal word first, else the first argument that parses it
            CommandNode<S> next = node.getLiteral(word);
            if (next != null && !next.canUse(source)) next = null;
            CommandSyntaxException error = null;
            if (next == null) {
                for (CommandNode<S> child : node.getChildren()) {
                    if (child.getType() == null || !child.canUse(source)) continue;
                    try {
                        arguments.put(child.getName(), child.getType().parse(word));
                        next = child;
                        break;
                    }
                    catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown command at '" + word + "': " + input);
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
