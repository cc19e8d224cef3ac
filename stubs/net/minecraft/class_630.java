// Stand-in for the host: Minecraft's class_630 (ModelPart), a model part: cuboids, pivot, rotation and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
    public float field_3657, field_3656, field_3655; // pivotX, pivotY, pivotZ
    public float field_3654, field_3675, field_3674; // pitch, yaw, roll
    private final List<?> field_3663; // cuboids
    private final Map<String, class_630> field_3661; // children

    public class_630(List<?> cuboids, Map<String, class_630> children) { field_3663 = cuboids; field_3661 = children; }

    public class_630 method_32086(String name) { // getChild
        class_630 child = field_3661.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_32085(class_5603 t) { // setTransform
        field_3657 = t.comp_2997(); field_3656 = t.comp_2998(); field_3655 = t.comp_2999();
        field_3654 = t.comp_3000(); field_3675 = t.comp_3001(); field_3674 = t.comp_3002();
    }
}
