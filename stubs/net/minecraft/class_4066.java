// Stand-in for the host: Minecraft's class_4066 (ParticlesMode), the particles option.
package net.minecraft;

public enum class_4066 {
    field_18197, // ALL
    field_18198, // DECREASED
    field_18199; // MINIMAL
}
