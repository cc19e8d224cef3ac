// Stand-in for the host: Minecraft's class_1329 (ClampedEntityAttribute): an attribute kept within min..max.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double minValue, maxValue;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.minValue = min;
        this.maxValue = max;
    }

    @Override
    public double method_6165(double value) { return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value)); } // clamp
}
