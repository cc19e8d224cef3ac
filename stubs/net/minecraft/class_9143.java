// Stand-in for the host: Minecraft's class_9143 (ValueFirstEncoder), writes a value into a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9143<O, T> {
    void encode(T value, O buf);
}
