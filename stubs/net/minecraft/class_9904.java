// Stand-in for the host: Minecraft 1.21's class_9904 (WireOrientation), the direction a redstone update
// travels; the stand-in's updates carry none (null).
package net.minecraft;

public class class_9904 {
}
