/*
 * Adds a dispel_all_tornadoes literal under the "jaltevia" root. It acts only when the source's
 * world key equals class_1937.field_25179, and it reports whether Global.dispelAllTornadoes
 * returned true.
 */
package net.jaltevia.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.jaltevia.global.Global;

/**
 * Registers "jaltevia dispel_all_tornadoes", available only to sources passing
 * method_9259(4).
 */
public class DispelAllTornadoesCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("jaltevia")

                .requires(source -> source.method_9259(4))

                .then(class_2170.method_9247("dispel_all_tornadoes")
                        .executes(context -> execute(context))
                )
        );
    }
    private static int execute(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        // From any other world no message is sent and nothing is dispelled, yet the command still
        // returns 1.
        if (context.getSource().method_9225().method_27983() == class_1937.field_25179) {
            if (Global.dispelAllTornadoes()) {
                source.method_9226(() -> class_2561.method_43470("Dispelling all tornadoes"), false);
            }
            else {
                source.method_9226(() -> class_2561.method_43470("No active tornadoes"), false);
            }
        }
        // Returns 1 on every path, so success does not depend on whether any tornado existed.
        return 1;
    }
}
