// Stand-in for the host: Minecraft's class_1936 (WorldAccess).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_1924, class_4538, class_1945, class_10225 {
    class_2802 method_8398(); // getChunkManager
    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz); // addParticle
    class_5819 method_8409(); // getRandom
    MinecraftServer method_8503(); // getServer
    class_5217 method_8401(); // getLevelProperties
    long method_8532(); // getTimeOfDay

    default class_1267 method_8407() { return method_8401().method_207(); } // getDifficulty
    default class_1266 method_8404(class_2338 pos) { return new class_1266(); } // getLocalDifficulty
}
