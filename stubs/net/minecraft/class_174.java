// Stand-in for the host: Minecraft's class_174 (Criteria), the registered triggers.
package net.minecraft;

public class class_174 {
    public static final class_2135 field_1194 = method_767("location", new class_2135()); // LOCATION
    public static final class_6409 field_33872 = method_767("using_item", new class_6409()); // USING_ITEM

    public static <T extends class_179<?>> T method_767(String id, T criterion) { // register
        return class_2378.method_10226(class_7923.field_47496, id, criterion);
    }
}
