// Stand-in for the host: Minecraft's class_156 (Util), the helper in use.
package net.minecraft;

import java.util.function.Consumer;

public class class_156 {
    // make: runs the initializer on the object and returns it
    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
