// Stand-in for the host: Minecraft's class_2596 (Packet), a message handed to the other side's listener.
package net.minecraft;

public interface class_2596<T> {
    void method_11054(T listener); // apply
}
