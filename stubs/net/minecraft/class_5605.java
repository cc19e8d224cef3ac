// Stand-in for the host: Minecraft's class_5605 (Dilation), how much a cuboid grows on each axis.
package net.minecraft;

public class class_5605 {
    final float field_27716, field_27717, field_27718; // radiusX/Y/Z

    public class_5605(float radius) { this(radius, radius, radius); }
    public class_5605(float x, float y, float z) { field_27716 = x; field_27717 = y; field_27718 = z; }
}
