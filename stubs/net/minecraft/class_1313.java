// Stand-in for the host: Minecraft's class_1313 (MovementType).
package net.minecraft;

public enum class_1313 {
    field_6308 // SELF
}
