// Stand-in for the host: Minecraft's class_339 (ClickableWidget), a widget with a box, a message and a tooltip; a click
// inside its box while active and visible goes to onClick.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    private final int x, y, width, height;
    private class_2561 message;
    private class_7919 tooltip;
    public boolean field_22763 = true, field_22764 = true; // active, visible

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; } // setMessage
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; } // setTooltip
    public class_7919 method_51254() { return tooltip; } // getTooltip
    public void method_25348(double mouseX, double mouseY) { } // onClick

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || !field_22764 || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    String label() { return message == null ? "" : class_332.plain(message.method_10851()); }
    double centerX() { return x + width / 2.0; }
    double centerY() { return y + height / 2.0; }
    String describe(int n) {
        return "[widget] #" + n + " " + label() + (field_22763 ? "" : " (inactive)") + (tooltip == null ? "" : " (tooltip: " + class_332.plain(tooltip.text().method_10851()) + ")");
    }
}
