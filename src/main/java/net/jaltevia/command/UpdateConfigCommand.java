package net.jaltevia.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.ModConfig;
import net.jaltevia.networking.WCNetworkServer;

/**
 * Registers "jaltevia update_config", available only to sources passing method_9259(4). It
 * rereads the config file and applies it.
 */
public class UpdateConfigCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("jaltevia")

                .requires(source -> source.method_9259(4))

                .then(class_2170.method_9247("update_config")
                        .executes(context -> execute(context))
                )
        );
    }
    private static int execute(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        try {
            ModConfig.loadConfig();
        } catch (IOException e) {
            source.method_9213(class_2561.method_43470("Could not update config: " + e.getMessage()));
            return 0;
        }

        // The tornado stats copy config values when built, so all six are rebuilt. STAGEX goes
        // last, since it builds on the stage 2 stats.
        WeatherClassic.SPOUT_CONFIG.reinit(false);
        WeatherClassic.STAGE2_CONFIG.reinit(false);
        WeatherClassic.STAGE3_CONFIG.reinit(false);
        WeatherClassic.STAGE4_CONFIG.reinit(false);
        WeatherClassic.STAGE5_CONFIG.reinit(false);
        WeatherClassic.STAGEX_CONFIG.reinit(false);
        // Resends the custom tornado settings and rechecks the outdated-config warning.
        WCNetworkServer.forceBigUpdate();

        source.method_9226(() -> class_2561.method_43470("Updated config"), false);
        return 1;
    }
}
