// Stand-in for the host: Minecraft's class_1315 (EntityData), data shared by a group of spawned mobs.
package net.minecraft;

public interface class_1315 {
}
