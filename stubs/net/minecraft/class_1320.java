// Stand-in for the host: Minecraft's class_1320 (EntityAttribute): its default value.
package net.minecraft;

public class class_1320 {
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.fallback = fallback;
    }

    public class_1320 method_26829(boolean tracked) { return this; } // setTracked
    public double method_6169() { return fallback; } // getDefaultValue
    public double method_6165(double value) { return value; } // clamp
}
