// Stand-in for the host: Minecraft's class_9848 (ColorHelper), packed ARGB colours.
package net.minecraft;

public class class_9848 {
    /** White with the given alpha (0..1). */
    public static int method_61317(float alpha) { return Math.round(class_3532.method_15363(alpha, 0, 1) * 255) << 24 | 0xFFFFFF; }
}
