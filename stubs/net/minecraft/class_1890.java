// Stand-in for the host: Minecraft's class_1890 (EnchantmentHelper).
package net.minecraft;

public class class_1890 {
    // applyEnchantmentProvider: providers are data-pack entries and the host loads no data pack, so none applies
    public static void method_60137(class_1799 stack, class_5455 registries, class_5321<class_9741> providerKey, class_1266 difficulty, class_5819 random) {
    }
}
