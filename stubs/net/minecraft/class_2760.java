// Stand-in for the host: Minecraft's class_2760 (BlockHalf), the top or bottom half of a block.
package net.minecraft;

public enum class_2760 {
    field_12619, field_12617; // TOP, BOTTOM

    @Override public String toString() { return this == field_12619 ? "top" : "bottom"; }
}
