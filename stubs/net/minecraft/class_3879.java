// Stand-in for the host: Minecraft's class_3879 (Model), a model over its root part; nothing is drawn.
package net.minecraft;

public abstract class class_3879 {
    protected final class_630 field_54014; // root

    public class_3879(class_630 root) { field_54014 = root; }

    public final void method_62100(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) { } // render
}
