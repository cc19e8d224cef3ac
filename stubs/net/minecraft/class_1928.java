// Stand-in for the host: Minecraft's class_1928 (GameRules), the rules the stand-in reads, with their defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads rules that always give their defaults, because nothing writes the value map, unlike
 * Minecraft, where rules can change.
 */
public class class_1928 {
    public static final class_4313<Boolean> field_19390 = new class_4313<>("doMobSpawning", true);
    public static final class_4313<Boolean> field_19396 = new class_4313<>("doDaylightCycle", true);
    public static final class_4313<Boolean> field_19406 = new class_4313<>("doWeatherCycle", true);
    public static final class_4313<Integer> field_19399 = new class_4313<>("randomTickSpeed", 3);
    public static final class_4313<Integer> field_28357 = new class_4313<>("playersSleepingPercentage", 100);
    private final Map<class_4313<?>, Object> values = new HashMap<>();

    public boolean method_8355(class_4313<Boolean> key) { return (Boolean) values.getOrDefault(key, key.defaultValue); } // getBoolean
    public int method_8356(class_4313<Integer> key) { return (Integer) values.getOrDefault(key, key.defaultValue); } // getInt

    // GameRules.Key
    public static final class class_4313<T> {
        private final String name;
        final T defaultValue;

        class_4313(String name, T defaultValue) { this.name = name; this.defaultValue = defaultValue; }

        @Override public String toString() { return name; }
    }
}
