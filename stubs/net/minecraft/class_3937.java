// Stand-in for the host: Minecraft's class_3937 (CampfireSmokeParticle), slow rising smoke that fades near the end of its life.
package net.minecraft;

public class class_3937 extends class_4003 {
    protected class_3937(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
        field_3847 = 200 + field_3840.method_43048(50);
        field_3844 = -0.0001F;
        field_28786 = 1F;
    }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }

    @Override
    public void method_3070() { // tick
        super.method_3070();
        if (field_3866 > field_3847 / 2) method_3083(field_3841 - 0.015F);
        if (field_3841 <= 0) method_3085();
    }
}
