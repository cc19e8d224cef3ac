// Stand-in for the host: Minecraft's class_1163 (BiomeColors); the one biome here is plains.
package net.minecraft;

public class class_1163 {
    public static int method_4966(class_1920 world, class_2338 pos) { return 0x77AB2F; } // getFoliageColor: plains foliage
}
