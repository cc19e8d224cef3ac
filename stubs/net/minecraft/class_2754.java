// Stand-in for the host: Minecraft's class_2754 (EnumProperty).
package net.minecraft;

import java.util.List;

/**
 * Keeps values in given order, without Minecraft's duplicate-name check.
 */
public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> type, List<T> values) { super(name, type); this.values = values; }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> method_11849(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, List.of(values));
    }

    @Override public List<T> method_11898() { return values; }
}
