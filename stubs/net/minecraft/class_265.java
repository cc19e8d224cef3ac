// Stand-in for the host: Minecraft's class_265 (VoxelShape), kept as a list of boxes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) { this.boxes = boxes; }

    public List<class_238> method_1090() { return boxes; }
    public boolean method_1110() { return boxes.isEmpty(); }
    public class_265 method_1096(double x, double y, double z) {
        List<class_238> list = new ArrayList<>();
        for (class_238 b : boxes) list.add(b.method_989(x, y, z));
        return new class_265(list);
    }

    /** The highest coordinate along the axis at the point given by the other two coordinates. */
    public double method_1102(class_2350.class_2351 axis, double a, double b) {
        double best = Double.NEGATIVE_INFINITY;
        for (class_238 box : boxes) {
            boolean in = switch (axis) {
                case field_11048 -> a >= box.field_1322 && a <= box.field_1325 && b >= box.field_1321 && b <= box.field_1324;
                case field_11052 -> a >= box.field_1323 && a <= box.field_1320 && b >= box.field_1321 && b <= box.field_1324;
                case field_11051 -> a >= box.field_1323 && a <= box.field_1320 && b >= box.field_1322 && b <= box.field_1325;
            };
            if (in) best = Math.max(best, box.method_990(axis));
        }
        return best;
    }

    /** The first hit of the segment on the shape placed at pos, or null. */
    public class_3965 method_1092(class_243 from, class_243 to, class_2338 pos) {
        class_3965 best = null;
        double bestD = Double.MAX_VALUE;
        for (class_238 b : boxes) {
            class_238 w = b.method_996(pos);
            java.util.Optional<class_243> hit = w.method_992(from, to);
            if (hit.isPresent() && hit.get().method_1025(from) < bestD) {
                bestD = hit.get().method_1025(from);
                best = new class_3965(hit.get(), class_3965.side(w, hit.get()), pos, false);
            }
        }
        return best;
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
