// Stand-in for the host: Minecraft's class_1944 (LightType).
package net.minecraft;

public enum class_1944 { field_9284, field_9282 } // SKY, BLOCK
