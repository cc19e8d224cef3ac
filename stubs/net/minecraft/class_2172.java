// Stand-in for the host: Minecraft's class_2172 (CommandSource), a source of commands.
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level); // hasPermissionLevel
}
