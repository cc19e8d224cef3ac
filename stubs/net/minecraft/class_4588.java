// Stand-in for the host: Minecraft's class_4588 (VertexConsumer); takes vertices and drops them (nothing is drawn).
package net.minecraft;

public interface class_4588 {
    class_4588 NONE = new class_4588() { };

    default class_4588 method_22912(float x, float y, float z) { return this; } // vertex
    default class_4588 method_22913(float u, float v) { return this; } // texture
    default class_4588 method_22915(float r, float g, float b, float a) { return this; } // color
    default class_4588 method_39415(int argb) { return this; } // color
    default class_4588 method_60803(int light) { return this; } // light
}
