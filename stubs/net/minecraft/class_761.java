// Stand-in for the host: Minecraft's class_761 (WorldRenderer); only the packed light of a position (no light engine
// here: full sky light, no block light).
package net.minecraft;

public class class_761 {
    public static int method_23794(class_1920 world, class_2338 pos) { return 15 << 20; } // getLightmapCoordinates
}
