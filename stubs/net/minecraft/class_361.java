// Stand-in for the host: Minecraft's class_361 (ToggleButtonWidget), a widget that keeps an on/off state.
package net.minecraft;

public class class_361 extends class_339 {
    protected boolean field_2194; // toggled

    public class_361(int x, int y, int width, int height, boolean toggled) {
        super(x, y, width, height, class_2561.method_43470(""));
        this.field_2194 = toggled;
    }
}
