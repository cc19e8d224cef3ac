// Stand-in for the host: Minecraft's class_7922 (DefaultedRegistry), a registry that answers unknown ids with a default.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
    class_2960 method_10137(); // getDefaultId
}
