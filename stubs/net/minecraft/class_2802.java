// Stand-in for the host: Minecraft's class_2802 (ChunkManager), a world's chunk source (the stand-in's
// chunks are views made by the world itself).
package net.minecraft;

public class class_2802 {
}
