// Stand-in for the host: Minecraft's class_2943 (TrackedDataHandlerRegistry), the value types the mod tracks.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Byte> field_13319 = new class_2941<>() { }; // BYTE
    public static final class_2941<Float> field_13320 = new class_2941<>() { }; // FLOAT
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { }; // BOOLEAN
    public static final class_2941<class_2338> field_13324 = new class_2941<>() { }; // BLOCK_POS
    public static final class_2941<Integer> field_13327 = new class_2941<>() { }; // INTEGER
}
