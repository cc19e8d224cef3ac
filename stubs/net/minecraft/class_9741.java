// Stand-in for the host: Minecraft's class_9741 (EnchantmentProvider), a data-pack entry that enchants equipment.
package net.minecraft;

public interface class_9741 {
}
