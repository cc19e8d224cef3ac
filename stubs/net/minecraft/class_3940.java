// Stand-in for the host: Minecraft's class_3940 (BillboardParticle), a particle with a size; nothing is drawn.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867 = 0.1F; // scale

    protected class_3940(class_638 world, double x, double y, double z) { super(world, x, y, z); }
    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }

    public float method_18132(float tickDelta) { return field_17867; } // getSize
    protected abstract float method_18133(); // getMinU
    protected abstract float method_18134(); // getMaxU
    protected abstract float method_18135(); // getMinV
    protected abstract float method_18136(); // getMaxV

    @Override public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) { }
    @Override public class_703 method_3087(float scale) { field_17867 *= scale; return super.method_3087(scale); }
}
