// Stand-in for the host: Minecraft's class_2784 (WorldBorder), the default border around the centre.
package net.minecraft;

public class class_2784 {
    private final double halfSize = 29999984.0;

    public boolean method_11952(class_2338 pos) { return method_35317(pos.x, pos.z); } // contains
    public boolean method_35317(double x, double z) { return Math.abs(x) < halfSize && Math.abs(z) < halfSize; } // contains
}
