// Stand-in for the host: Minecraft's class_5610 (ModelPartData), a part's cuboids, transform and named children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<float[]> field_27728; // cuboidData
    private final class_5603 field_27729; // rotationData
    private final Map<String, class_5610> field_27730 = new LinkedHashMap<>(); // children

    public class_5610(List<float[]> cuboids, class_5603 transform) { field_27728 = cuboids; field_27729 = transform; }

    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { // addChild
        class_5610 child = new class_5610(builder.field_27719, transform);
        field_27730.put(name, child);
        return child;
    }

    public class_630 method_32112(int textureWidth, int textureHeight) { // createPart
        Map<String, class_630> children = new LinkedHashMap<>();
        field_27730.forEach((name, data) -> children.put(name, data.method_32112(textureWidth, textureHeight)));
        // The raw cuboid arrays are kept as they are here, while the host builds real cuboids from
        // them using the texture size.
        class_630 part = new class_630(field_27728, children);
        part.method_32085(field_27729);
        return part;
    }
}
