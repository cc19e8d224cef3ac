// Stand-in for the host: Minecraft's class_3908 (NamedScreenHandlerFactory), a screen handler factory with a title.
package net.minecraft;

public interface class_3908 extends class_1270 {
    class_2561 method_5476(); // getDisplayName
}
