// Stand-in for the host: Minecraft's class_3612 (Fluids).
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15906 = new class_3611("empty", true);
    public static final class_3611 field_15910 = new class_3611("water", false);
    public static final class_3611 field_15908 = new class_3611("lava", false);
}
