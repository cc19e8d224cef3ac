/*
 * Checks two weather rules through the mod's classes: the rain, storm and downpour rolls against
 * the configured day limits, each given a fixed roll from rolling, and how long a player's input
 * account in Wind lives, driven by tick calls on a server in a temporary folder.
 */
package net.jaltevia.weather;

import static net.jaltevia.global.tools.WeatherEventProbabilityCalculator.shouldDownpour;
import static net.jaltevia.global.tools.WeatherEventProbabilityCalculator.shouldRain;
import static net.jaltevia.global.tools.WeatherEventProbabilityCalculator.shouldStorm;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.UUID;

import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Wind;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the weather cycle rests on, through the mod's own classes. */
class WeatherRulesTest {
    @TempDir
    Path dir;

    /**
     * Every call of method_43057 on the result returns value, so a check that draws from it always
     * sees the same number.
     */
    static class_5819 rolling(float value) {
        return new class_5819(0) {
            @Override
            public float method_43057() {
                return value;
            }
        };
    }

    @Test
    void rollsUseTheBaseChanceUntilTheMaximumDaysArePassed() {
        // The near-1 roll is expected to fail each base chance and the zero roll to pass it, so
        // only the day count decides each pair below.
        class_5819 high = rolling(0.9999F), low = rolling(0F);
        int rain = ModConfig.getMaxDaysNoRain(), storm = ModConfig.getMaxDaysNoStorm(), downpour = ModConfig.getMaxRainDaysNoDownpour();
        assertFalse(shouldRain(high, rain));
        assertTrue(shouldRain(high, rain + 1));
        assertTrue(shouldRain(low, 1));
        assertFalse(shouldStorm(null, high, storm, false));
        assertTrue(shouldStorm(null, high, storm + 1, false));
        assertTrue(shouldStorm(null, low, 1, false));
        // A downpour has no base chance: none right after one, certain past the maximum
        assertFalse(shouldDownpour(low, 0));
        assertFalse(shouldDownpour(high, downpour));
        assertTrue(shouldDownpour(high, downpour + 1));
    }

    @Test
    void inputAccountExpiresAFewTicksAfterTheLastPacket() throws IOException {
        Wind wind = new Wind(new MinecraftServer(dir).method_30002());
        UUID player = UUID.randomUUID(), tornado = UUID.randomUUID();
        wind.createOrUpdatePlayerInput(player, 0.5F, 1F, tornado);
        // The second packet comes 5 ticks after the first and replaces its values.
        for (int i = 0; i < 5; i++) wind.tick();
        wind.createOrUpdatePlayerInput(player, -0.5F, 0F, tornado);
        for (int i = 0; i < 5; i++) wind.tick();
        // Ten ticks after the first packet but only 5 after the last, the account still holds the
        // new sideways input, so its expiry counts from the last packet.
        assertEquals(-0.5F, wind.getInputAccount(player, tornado).getSidewaysInput());
        // Accounts are kept per player and tornado, so another tornado id finds none.
        assertNull(wind.getInputAccount(player, UUID.randomUUID()));
        for (int i = 0; i < 5; i++) wind.tick();
        // By 10 ticks after the last packet the account is gone.
        assertNull(wind.getInputAccount(player, tornado));
    }
}
