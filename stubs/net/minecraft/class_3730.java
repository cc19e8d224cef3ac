// Stand-in for the host: Minecraft's class_3730 (SpawnReason): the reasons the mod passes; the host only carries them.
package net.minecraft;

public enum class_3730 {
    field_16459, field_16461, field_16468
}
