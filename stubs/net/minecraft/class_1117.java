// Stand-in for the host: Minecraft's class_1117 (TickableSoundInstance), a sound the SoundManager ticks until it is done.
package net.minecraft;

public interface class_1117 extends class_1113 {
    boolean method_4793(); // isDone
    void method_16896(); // tick
}
