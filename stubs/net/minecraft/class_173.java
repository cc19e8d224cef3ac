// Stand-in for the host: Minecraft's class_173 (LootContextTypes), the loot context types by id.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public class class_173 {
    public static final BiMap<class_2960, class_176> field_1178 = HashBiMap.create(); // MAP
    public static final class_176 field_1179 = method_759("chest"); // CHEST

    private static class_176 method_759(String id) { // register
        class_176 type = new class_176();
        field_1178.put(class_2960.method_60656(id), type);
        return type;
    }
}
