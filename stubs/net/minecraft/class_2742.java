// Stand-in for the host: Minecraft's class_2742 (BedPart), the head or foot of a bed.
package net.minecraft;

public enum class_2742 {
    field_12560, field_12557; // HEAD, FOOT

    @Override public String toString() { return this == field_12560 ? "head" : "foot"; }
}
