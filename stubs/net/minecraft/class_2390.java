// Stand-in for the host: Minecraft's class_2390 (DustParticleEffect), a coloured dust particle (color as 0xRRGGBB).
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 extends class_9679 {
    private final int color;

    public class_2390(int color, float scale) {
        super(scale);
        this.color = color;
    }


    public class_2396<class_2390> method_10295() { return class_2398.field_11212; }
}
