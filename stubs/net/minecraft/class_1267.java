// Stand-in for the host: Minecraft's class_1267 (Difficulty).
package net.minecraft;

public enum class_1267 {
    field_5801, field_5805, field_5802, field_5807; // PEACEFUL, EASY, NORMAL, HARD
}
