// Stand-in for the host: Minecraft's class_3999 (ParticleTextureSheet), the render group of a particle (a name only).
package net.minecraft;

public class class_3999 {
    public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_TRANSLUCENT"); // PARTICLE_SHEET_TRANSLUCENT
    private final String name;

    private class_3999(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
