// Stand-in for the host: Minecraft's class_2941 (TrackedDataHandler), the value type of tracked data.
package net.minecraft;

public interface class_2941<T> {
    default class_2940<T> method_12717(int id) { return new class_2940<>(id, this); } // create
}
