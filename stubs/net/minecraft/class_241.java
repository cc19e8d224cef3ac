// Stand-in for the host: Minecraft's class_241 (Vec2f), a pair of floats.
package net.minecraft;

public class class_241 {
    public static final class_241 field_1340 = new class_241(0, 0);
    public final float field_1343, field_1342; // x, y

    public class_241(float x, float y) { field_1343 = x; field_1342 = y; }
}
