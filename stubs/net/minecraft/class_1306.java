// Stand-in for the host: Minecraft's class_1306 (Arm).
package net.minecraft;

public enum class_1306 {
    field_6182, // RIGHT
    field_6183 // LEFT
}
