// Stand-in for the host: Minecraft's class_4763 (BiomeEffects), a biome's colours.
package net.minecraft;

public class class_4763 {
    private final int field_22067, field_26418; // fogColor, skyColor

    public class_4763(int fogColor, int skyColor) { field_22067 = fogColor; field_26418 = skyColor; }

    public int method_24387() { return field_22067; } // getFogColor
    public int method_30810() { return field_26418; } // getSkyColor
}
