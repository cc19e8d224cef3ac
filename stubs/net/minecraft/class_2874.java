// Stand-in for the host: Minecraft's class_2874 (DimensionType); the stand-in keeps whether it has sky light.
package net.minecraft;

public record class_2874(boolean comp_642) { // hasSkyLight
    public static final class_2874 OVERWORLD = new class_2874(true);
}
