// Stand-in for the host: Minecraft's class_1941 (CollisionView): block collision shapes and the border.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_1941 extends class_1922 {
    class_2784 method_8621(); // getWorldBorder

    /** The collision shapes, in world coordinates, of the blocks that the box touches. */
    default Iterable<class_265> method_20812(class_1297 entity, class_238 box) {
        List<class_265> list = new ArrayList<>();
        int x0 = class_3532.method_15357(box.field_1323 - 1.0E-7) - 1, x1 = class_3532.method_15357(box.field_1320 + 1.0E-7) + 1;
        int y0 = class_3532.method_15357(box.field_1322 - 1.0E-7) - 1, y1 = class_3532.method_15357(box.field_1325 + 1.0E-7) + 1;
        int z0 = class_3532.method_15357(box.field_1321 - 1.0E-7) - 1, z1 = class_3532.method_15357(box.field_1324 + 1.0E-7) + 1;
        class_2338.class_2339 p = new class_2338.class_2339();
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            class_265 shape = method_8320(p.method_10103(x, y, z)).method_26220(this, p);
            if (shape.method_1110()) continue;
            class_265 moved = shape.method_1096(x, y, z);
            if (moved.method_1090().stream().anyMatch(b -> b.method_994(box))) list.add(moved);
        }
        return list;
    }
    default boolean method_52569(class_1297 entity, class_238 box) { return !method_20812(entity, box).iterator().hasNext(); } // isBlockSpaceEmpty
    /**
     * Only block shapes count here; in Minecraft isSpaceEmpty also fails where entity collision
     * shapes or, given an entity, the world border meet the box.
     */
    default boolean method_8587(class_1297 entity, class_238 box) { return method_52569(entity, box); } // isSpaceEmpty
}
