// Stand-in for the host: Minecraft's class_3195 (Structure); the flat world generates none.
package net.minecraft;

public abstract class class_3195 {
}
