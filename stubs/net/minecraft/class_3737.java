// Stand-in for the host: Minecraft's class_3737 (Waterloggable), a block that can hold water (WATERLOGGED).
package net.minecraft;

public interface class_3737 {
}
