// Stand-in for the host: Minecraft's class_5269 (MutableWorldProperties).
package net.minecraft;

public interface class_5269 extends class_5217 {
}
