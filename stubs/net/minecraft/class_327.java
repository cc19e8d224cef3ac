// Stand-in for the host: Minecraft's class_327 (TextRenderer); no font: every shown character is 6 pixels wide.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return class_332.plain(text).length() * 6; } // getWidth
}
