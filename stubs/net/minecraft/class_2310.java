// Stand-in for the host: Minecraft's class_2310 (HorizontalConnectingBlock), panes and bars (the
// stand-in keeps only the centre post).
package net.minecraft;

public class class_2310 extends class_2248 {
    public class_2310(class_4970.class_2251 settings) { super(settings); }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(7, 0, 7, 9, 16, 9); }
}
