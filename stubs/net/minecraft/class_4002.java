// Stand-in for the host: Minecraft's class_4002 (SpriteProvider). No textures here: the host hands factories an empty one.
package net.minecraft;

public interface class_4002 {
}
