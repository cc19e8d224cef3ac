// Stand-in for the host: Minecraft's class_9322 (ComponentHolder), something with item components.
package net.minecraft;

public interface class_9322 {
    <T> T method_57824(class_9331<? extends T> type); // get

    default <T> T method_57825(class_9331<? extends T> type, T fallback) { T v = method_57824(type); return v != null ? v : fallback; } // getOrDefault

    default boolean method_57826(class_9331<?> type) { return method_57824(type) != null; } // contains
}
