// Stand-in for the host: Minecraft's class_8235 (RedstoneView): the power blocks give their neighbours.
package net.minecraft;

public interface class_8235 extends class_1922 {
    default int method_49808(class_2338 pos, class_2350 direction) { // getEmittedRedstonePower
        return method_8320(pos).method_26195(this, pos, direction);
    }
    default boolean method_49803(class_2338 pos) { // isReceivingRedstonePower
        for (class_2350 d : class_2350.values()) if (method_49808(pos.method_10093(d), d) > 0) return true;
        return false;
    }
}
