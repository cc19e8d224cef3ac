// Stand-in for the host: Minecraft's class_2902 (Heightmap): which blocks count for a column's top.
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
    // Heightmap.Type
    public enum class_2903 {
        field_13202(s -> !s.method_26215()), // WORLD_SURFACE
        field_13200(class_4970.class_4971::method_51366), // OCEAN_FLOOR
        field_13197(s -> s.method_51366() || !s.method_26227().method_15769()), // MOTION_BLOCKING
        field_13203(s -> (s.method_51366() || !s.method_26227().method_15769()) && !(s.method_26204() instanceof class_2397)); // MOTION_BLOCKING_NO_LEAVES

        private final Predicate<class_2680> field_16568;

        class_2903(Predicate<class_2680> predicate) { field_16568 = predicate; }

        public Predicate<class_2680> method_16402() { return field_16568; } // getBlockPredicate
    }
}
