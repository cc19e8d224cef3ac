// Stand-in for the host: Minecraft's class_3532 (MathHelper).
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double method_15350(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
}
