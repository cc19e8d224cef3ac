// Stand-in for the host: Minecraft's class_1266 (LocalDifficulty), the regional difficulty at a place and time;
// the code only hands it on, so it keeps nothing.
package net.minecraft;

public class class_1266 {
}
