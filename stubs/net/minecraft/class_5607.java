// Stand-in for the host: Minecraft's class_5607 (TexturedModelData), model data with its texture size; builds the part tree.
package net.minecraft;

public class class_5607 {
    private final class_5609 field_27723; // data
    private final int width, height;

    private class_5607(class_5609 data, int width, int height) { this.field_27723 = data; this.width = width; this.height = height; }

    public static class_5607 method_32110(class_5609 data, int width, int height) { return new class_5607(data, width, height); } // of

    public class_630 method_32109() { return field_27723.method_32111().method_32112(width, height); } // createModel
}
