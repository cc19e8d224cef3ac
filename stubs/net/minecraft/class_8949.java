// Stand-in for the host: Minecraft's class_8949 (BreezeEntity).
package net.minecraft;

/**
 * Unlike Minecraft's breeze, this sets no experience reward.
 */
public class class_8949 extends class_1588 {
    public class_8949(class_1299<? extends class_8949> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_55014() { // createBreezeAttributes
        return class_1588.method_26918().method_26868(class_5134.field_23719, 0.63).method_26868(class_5134.field_23716, 30.0).method_26868(class_5134.field_23717, 24.0).method_26868(class_5134.field_23721, 3.0);
    }
}
