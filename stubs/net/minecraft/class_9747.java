// Stand-in for the host: Minecraft's class_9747 (EnchantmentProviders), the keys of the data-pack enchantment providers.
package net.minecraft;

public class class_9747 {
    public static final class_5321<class_9741> field_51771 = class_5321.method_29179( // MOB_SPAWN_EQUIPMENT
            class_5321.method_29180(class_2960.method_60656("enchantment_provider")), class_2960.method_60656("mob_spawn_equipment"));
}
