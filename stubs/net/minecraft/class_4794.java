// Stand-in for the host: Minecraft's class_4794 (AscendingParticle), a particle that drifts up and slows.
package net.minecraft;

public class class_4794 extends class_4003 {
    protected class_4794(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
        field_28786 = 0.96F;
        field_3844 = -0.1F;
    }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }
    @Override public void method_3070() { super.method_3070(); } // tick
}
