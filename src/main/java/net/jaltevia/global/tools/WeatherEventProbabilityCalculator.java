package net.jaltevia.global.tools;

import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.jaltevia.config.ModConfig;

/**
 * The daily weather rolls, on the counts of days (or, for a downpour, rain starts) without the
 * event. The count passed already includes the day being rolled.
 */
public final class WeatherEventProbabilityCalculator {

    /**
     * The base storm chance, certain once the count passes the configured maximum days without a
     * storm. The world and the flag are not read; the only caller passes false.
     */
    public static boolean shouldStorm(class_3218 world, class_5819 random, int daysSinceStorm, boolean flag) {
        return roll(random, daysSinceStorm, ModConfig.getMaxDaysNoStorm(), ModConfig.getStormChanceBase());
    }

    /**
     * The base rain chance, certain once the count passes the configured maximum days without rain.
     */
    public static boolean shouldRain(class_5819 random, int daysSinceRain) {
        return roll(random, daysSinceRain, ModConfig.getMaxDaysNoRain(), ModConfig.getRainChanceBase());
    }

    /**
     * There is no base chance for a downpour: it grows with the count, count / (maximum + 1), so
     * it is certain once the count passes the configured maximum. E.g. maximum 5 gives 1/6 on the
     * first rain without one.
     */
    public static boolean shouldDownpour(class_5819 random, int daysSinceDownpour) {
        return random.method_43057() < daysSinceDownpour / (ModConfig.getMaxRainDaysNoDownpour() + 1.0F);
    }

    private static boolean roll(class_5819 random, int days, int maxDays, int chanceOutOf100) {
        return days > maxDays || random.method_43057() < chanceOutOf100 / 100.0F;
    }
}
