// Stand-in for the host: Minecraft's class_6908 (BiomeTags); the stand-in's one biome (plains) is in none.
package net.minecraft;

public class class_6908 {
    public static final class_6862<class_1959> field_36512 = class_6862.method_40092(class_5321.method_29180(class_2960.method_60656("worldgen/biome")),
            class_2960.method_60656("is_mountain")); // IS_MOUNTAIN
}
