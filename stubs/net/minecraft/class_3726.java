// Stand-in for the host: Minecraft's class_3726 (ShapeContext), who asks for a block's shape.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() { return Absent.INSTANCE; }

    final class Absent implements class_3726 { static final Absent INSTANCE = new Absent(); }
}
