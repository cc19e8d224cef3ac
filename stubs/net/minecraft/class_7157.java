// Stand-in for the host: Minecraft's class_7157 (CommandRegistryAccess), handed to command registration;
// no command here looks anything up through it, so it has no members.
package net.minecraft;

public interface class_7157 {
}
