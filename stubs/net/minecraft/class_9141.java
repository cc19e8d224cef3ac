// Stand-in for the host: Minecraft's class_9141 (PacketDecoder), reads a value from a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
