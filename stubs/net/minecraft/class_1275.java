// Stand-in for the host: Minecraft's class_1275 (Nameable), something with a name.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5477(); // getName
}
