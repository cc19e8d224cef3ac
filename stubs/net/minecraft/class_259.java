// Stand-in for the host: Minecraft's class_259 (VoxelShapes), shape factories.
package net.minecraft;

import java.util.List;

public class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1077() { return FULL; }
    public static class_265 method_1078(class_238 box) { return new class_265(List.of(box)); }
    /**
     * This stub does not check the bounds, whereas Minecraft throws IllegalArgumentException when
     * a min value exceeds its max.
     */
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        return method_1078(new class_238(x1, y1, z1, x2, y2, z2));
    }
}
