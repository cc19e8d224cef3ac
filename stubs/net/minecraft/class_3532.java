// Stand-in for the host: Minecraft's class_3532 (MathHelper).
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double method_15350(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
    public static int method_15375(float value) { return (int) Math.floor(value); }
    public static int method_15386(float value) { return (int) Math.ceil(value); }
    /**
     * Sine and cosine are exact here, while vanilla reads a precomputed table of 65536 values, so
     * its results can differ slightly.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
    public static float method_15362(float value) { return (float) Math.cos(value); }
    public static double method_33723(double value) { return value * value; }
    public static double method_41189(double a, double b) { return a * a + b * b; }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
    }
    public static float method_17821(float delta, float start, float end) { return start + delta * method_15393(end - start); } // lerpAngleDegrees
    public static float method_20306(float value, float mean, float delta) {
        float d = method_15393(value - mean);
        return mean + method_15363(d, -delta, delta);
    }
}
