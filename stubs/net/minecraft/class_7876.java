// Stand-in for the host: Minecraft's class_7876 (RegistryEntryOwner), what registry entries belong to.
package net.minecraft;

public interface class_7876<T> {
}
