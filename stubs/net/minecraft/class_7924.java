// Stand-in for the host: Minecraft's class_7924 (RegistryKeys), the keys of the registries the code names.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item"); // ITEM
    public static final class_5321<class_2378<class_3195>> field_41246 = of("worldgen/structure"); // STRUCTURE
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block"); // BLOCK
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type"); // ENTITY_TYPE
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table"); // LOOT_TABLE

    private static <T> class_5321<class_2378<T>> of(String id) { return class_5321.method_29180(class_2960.method_60656(id)); }
}
