/*
 * Lets a permitted command source set the windy-day flag on the shared Global.wind from a boolean
 * argument; register builds the command tree, and execute reads the argument, reports it and
 * applies it.
 */
package net.jaltevia.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.jaltevia.global.Global;

/**
 * Registers "jaltevia set windy <windy>", available only to sources passing
 * method_9259(4).
 */
public class WindyCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("jaltevia")

                .requires(source -> source.method_9259(4))

                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9247("windy")
                                .then(class_2170.method_9244("windy", BoolArgumentType.bool())
                                        .executes(context -> execute(context))
                                )
                        )
                )
        );
    }
    private static int execute(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        // The name "windy" must match the argument name given to method_9244 in register.
        boolean windy = BoolArgumentType.getBool(context, "windy");

        source.method_9226(() -> class_2561.method_43470("Setting windy to " + windy), false);
        // Only a source in the field_25179 dimension changes the wind, yet the feedback above is
        // sent either way.
        if (context.getSource().method_9225().method_27983() == class_1937.field_25179) {
            Global.wind.setWindyDay(windy);
        }
        // Returns 1 even when the dimension check skipped the change.
        return 1;
    }
}
