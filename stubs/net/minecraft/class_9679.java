// Stand-in for the host: Minecraft's class_9679 (AbstractDustParticleEffect), a dust particle of some size.
package net.minecraft;

public abstract class class_9679 implements class_2394 {
    private final float scale;

    public class_9679(float scale) { this.scale = Math.max(0.01F, Math.min(scale, 4.0F)); }

}
