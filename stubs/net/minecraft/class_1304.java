// Stand-in for the host: Minecraft's class_1304 (EquipmentSlot).
package net.minecraft;

public enum class_1304 {
    field_6173, // MAINHAND
    field_6171, // OFFHAND
    field_6166, // FEET
    field_6169 // HEAD
}
