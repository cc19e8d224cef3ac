/*
 * Gathers the three ways of making a block position under one overloaded name, of, so callers pass
 * ints, doubles or a vector alike.
 */
package net.jaltevia.help;

import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Short factories for block positions; doubles and vectors are floored.
 */
public final class BP {
    public static class_2338 of(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    /**
     * Each double is floored, not truncated, so -0.5 lands on block -1.
     */
    public static class_2338 of(double x, double y, double z) {
        return class_2338.method_49637(x, y, z);
    }

    /**
     * Uses the vector's x, y and z fields in that order.
     */
    public static class_2338 of(class_243 vec) {
        return class_2338.method_49637(vec.field_1352, vec.field_1351, vec.field_1350);
    }
}
