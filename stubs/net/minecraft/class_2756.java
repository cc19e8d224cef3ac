// Stand-in for the host: Minecraft's class_2756 (DoubleBlockHalf), the half of a two-block-tall block.
package net.minecraft;

public enum class_2756 {
    field_12609, field_12607; // UPPER, LOWER

    @Override public String toString() { return this == field_12609 ? "upper" : "lower"; }
}
