// Stand-in for the host: Minecraft's class_9334 (DataComponentTypes), the item components the code uses.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9334 {
    public static final class_9331<Integer> field_50072 = register("max_damage", Codec.INT); // MAX_DAMAGE
    public static final class_9331<Integer> field_49629 = register("damage", Codec.INT); // DAMAGE
    public static final class_9331<class_9304> field_49633 = register("enchantments", new Codec<>()); // ENCHANTMENTS

    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_2378.method_10226(class_7923.field_49658, id, class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
