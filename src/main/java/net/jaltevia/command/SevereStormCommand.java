/*
 * Sets the severe storm flag through Global.weather.setSevereStorm, with two executes branches
 * sharing one method. The branch without a stage passes false and keeps the default stage. Both
 * branches also require method_9259(4), and neither changes anything unless the source's world key
 * equals class_1937.field_25179.
 */
package net.jaltevia.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.jaltevia.global.Global;

/**
 * Registers "jaltevia set severe_storm <intense> [stage]". Stage is limited to 2..5 by the
 * argument type.
 */
public class SevereStormCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("jaltevia")

                .requires(source -> source.method_9259(4))

                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9247("severe_storm")
                                .then(class_2170.method_9244("intense", BoolArgumentType.bool())
                                        .executes(context -> execute(context, false))
                                        .then(class_2170.method_9244("stage", IntegerArgumentType.integer(2,5))
                                                .executes(context -> execute(context, true))
                                        )
                                )
                        )
                )
        );
    }
    private static int execute(CommandContext<class_2168> context, boolean specifiedStage) {
        class_2168 source = context.getSource();
        boolean intense = BoolArgumentType.getBool(context, "intense");
        // The default stage of 2 equals the argument's lower bound. The message mentions the stage
        // only when one was typed, e.g. "Setting severe storm to true with stage 4".
        byte stage = 2;
        String add = "";
        if (specifiedStage) {
            stage = (byte)IntegerArgumentType.getInteger(context, "stage");
            add = " with stage " + stage;
        }

        // add is reassigned above, so a separate variable is needed for the message lambda to
        // capture.
        String suffix = add;
        source.method_9226(() -> class_2561.method_43470("Setting severe storm to " + intense + suffix), false);
        if (context.getSource().method_9225().method_27983() == class_1937.field_25179) {
            // The byte cast is safe only because the argument type already restricts the stage to
            // 2..5.
            Global.weather.setSevereStorm(intense, stage);
        }
        return 1;
    }
}
