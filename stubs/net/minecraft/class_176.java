// Stand-in for the host: Minecraft's class_176 (ContextType), the kind of context a loot table is rolled in.
package net.minecraft;

public class class_176 {
}
