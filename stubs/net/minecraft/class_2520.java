// Stand-in for the host: Minecraft's class_2520 (NbtElement).
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707(); // copy
}
