// Stand-in for the host: Minecraft's class_2758 (IntProperty), the whole numbers from min to max.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();

    protected class_2758(String name, int min, int max) {
        super(name, Integer.class);
        for (int i = min; i <= max; i++) values.add(i);
    }

    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }

    @Override public List<Integer> method_11898() { return values; }
}
