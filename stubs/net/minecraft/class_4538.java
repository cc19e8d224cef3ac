// Stand-in for the host: Minecraft's class_4538 (WorldView): a readable world with chunks, biomes,
// heightmaps and daylight.
package net.minecraft;

public interface class_4538 extends class_1920, class_1941, class_8235 {
    class_2791 method_8392(int chunkX, int chunkZ); // getChunk
    boolean method_8393(int chunkX, int chunkZ); // isChunkLoaded
    class_6880<class_1959> method_23753(class_2338 pos); // getBiome
    class_5455 method_30349(); // getRegistryManager
    int method_8594(); // getAmbientDarkness
    class_2874 method_8597(); // getDimension
    int method_8624(class_2902.class_2903 type, int x, int z); // getTopY
    boolean method_8608(); // isClient

    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); } // isAir
    default boolean method_22340(class_2338 pos) { return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4); } // isChunkLoaded
    default class_2791 method_22350(class_2338 pos) { return method_8392(pos.method_10263() >> 4, pos.method_10260() >> 4); } // getChunk
    default class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) { // getTopPosition
        return new class_2338(pos.method_10263(), method_8624(type, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }
}
