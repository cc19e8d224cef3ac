// Stand-in for the host: Minecraft's class_8253 (LeavesParticle), a falling leaf that spins, may swirl and may drift.
package net.minecraft;

public class class_8253 extends class_4003 {
    private float field_43369; // angular velocity
    private final float field_43370; // angular acceleration start
    private final float field_43371; // angular acceleration
    private final float field_55127; // swirl radius
    private boolean field_55128, field_55129; // swirl, drift
    private double field_55130, field_55131, field_55132; // drift x, drift z, swirl speed

    public class_8253(class_638 world, double x, double y, double z, class_4002 sprites, float gravity, float swirlRadius, boolean swirl, boolean drift) {
        super(world, x, y, z);
        method_18140(sprites);
        field_3847 = 300;
        field_3844 = gravity * 0.25F;
        field_43370 = field_43371 = (field_3840.method_43056() ? -1 : 1) * (0.1F + field_3840.method_43057() * 0.2F);
        field_55127 = swirlRadius;
        field_55128 = swirl;
        field_55129 = drift;
        field_55130 = field_3840.method_43058() * 2 - 1;
        field_55131 = field_3840.method_43058() * 2 - 1;
        field_55132 = 2 + field_3840.method_43058() * 4;
    }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }

    @Override
    public void method_3070() { // tick
        field_3858 = field_3874; field_3838 = field_3854; field_3856 = field_3871;
        if (field_3847-- <= 0) method_3085();
        if (field_3843) return;
        float progress = Math.min((300 - field_3847) / 300F, 1F);
        double ox = 0, oz = 0;
        if (field_55129) { ox += field_55130 * Math.pow(progress, 1.25); oz += field_55131 * Math.pow(progress, 1.25); }
        if (field_55128) { ox += progress * Math.cos(progress * field_55132) * field_55127; oz += progress * Math.sin(progress * field_55132) * field_55127; }
        field_3852 += ox * 0.0025; field_3850 += oz * 0.0025;
        field_3869 -= field_3844;
        field_43369 += field_43371 / 20F;
        field_3857 = field_3839;
        field_3839 += field_43369 / 20F;
        method_3069(field_3852, field_3869, field_3850);
        if (field_3845 || field_3847 < 299 && (field_3852 == 0 || field_3850 == 0)) method_3085();
        field_3852 *= field_28786; field_3869 *= field_28786; field_3850 *= field_28786;
    }
}
