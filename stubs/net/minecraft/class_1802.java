// Stand-in for the host: Minecraft's class_1802 (Items): the vanilla items the code names, registered under their
// vanilla ids when this class loads, and the registration of block items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793()); // AIR
    public static final class_1792 field_27021 = register("tuff", new class_1792.class_1793()); // TUFF
    public static final class_1792 field_8530 = register("redstone_torch", new class_1792.class_1793()); // REDSTONE_TORCH
    public static final class_1792 field_8230 = register("redstone_lamp", new class_1792.class_1793()); // REDSTONE_LAMP
    /**
     * Redstone and string are plain items in this stub, so using them on a block places nothing,
     * while in Minecraft they are block items that place redstone wire and tripwire.
     */
    public static final class_1792 field_8725 = register("redstone", new class_1792.class_1793());
    /**
     * In this stub each of these is a plain item with only a stack size or durability; Minecraft
     * gives many of them their own item classes and components, such as armor, shield, fishing rod
     * and sword behaviour.
     */
    public static final class_1792 field_8175 = register("saddle", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792.class_1793());
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792.class_1793());
    public static final class_1792 field_8745 = register("leather", new class_1792.class_1793());
    public static final class_1792 field_8276 = register("string", new class_1792.class_1793());
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792.class_1793());
    public static final class_1792 field_49098 = register("wind_charge", new class_1792.class_1793());
    public static final class_1792 field_49817 = register("flow_armor_trim_smithing_template", new class_1792.class_1793());
    public static final class_1792 field_8283 = register("chainmail_helmet", new class_1792.class_1793().method_7895(165));
    public static final class_1792 field_8873 = register("chainmail_chestplate", new class_1792.class_1793().method_7895(240));
    public static final class_1792 field_8218 = register("chainmail_leggings", new class_1792.class_1793().method_7895(225));
    public static final class_1792 field_8313 = register("chainmail_boots", new class_1792.class_1793().method_7895(195));
    public static final class_1792 field_8370 = register("leather_boots", new class_1792.class_1793().method_7895(65)); // LEATHER_BOOTS
    public static final class_1792 field_8743 = register("iron_helmet", new class_1792.class_1793().method_7895(165));
    public static final class_1792 field_8255 = register("shield", new class_1792.class_1793().method_7895(336));
    public static final class_1792 field_8378 = register("fishing_rod", new class_1792.class_1793().method_7895(64));
    public static final class_1792 field_8528 = register("stone_sword", new class_1792.class_1793().method_7895(131));
    public static final class_1792 field_8062 = register("stone_axe", new class_1792.class_1793().method_7895(131));
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1792.class_1793().method_7895(131));
    public static final class_1792 field_8845 = register("golden_sword", new class_1792.class_1793().method_7895(32));

    // The vanilla blocks the host knows get their block items too (except those that have none)
    static {
        class_1792.field_8003.put(class_2246.field_10124, field_8162);
        java.util.Set<String> noItem = java.util.Set.of("air", "water", "lava", "fire", "wheat", "powder_snow");
        for (class_2248 block : class_7923.field_41175.method_10220().toList()) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (id.method_12836().equals("minecraft") && !noItem.contains(id.method_12832()) && !class_1792.field_8003.containsKey(block)) method_7989(block);
        }
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(settings.method_63686(key)));
    }

    // register: the block's item, under the block's id
    public static class_1792 method_7989(class_2248 block) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_7923.field_41175.method_10221(block));
        class_1792 item = class_2378.method_39197(class_7923.field_41178, key, new class_1747(block, new class_1792.class_1793().method_63686(key)));
        class_1792.field_8003.put(block, item);
        return item;
    }
}
