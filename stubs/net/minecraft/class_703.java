// Stand-in for the host: Minecraft's class_703 (Particle), a client particle: position, box, velocity, age and colour; ParticleManager ticks it.
package net.minecraft;

import java.util.List;

/**
 * Ticks and moves a particle as the game's particle does, with some differences. The constructor
 * that takes a velocity sets it exactly as given, while the game adds a random spread and rescales
 * it. The maximum age is 20 to 39 ticks, while the game derives it from a random float. A move
 * blocked on an axis zeroes only the vertical velocity, while the game also zeroes a blocked
 * horizontal one.
 */
public abstract class class_703 {
    protected final class_638 field_3851; // world
    protected double field_3858, field_3838, field_3856; // prevPosX/Y/Z
    protected double field_3874, field_3854, field_3871; // x, y, z
    protected double field_3852, field_3869, field_3850; // velocityX/Y/Z
    private class_238 field_3872 = new class_238(0, 0, 0, 0, 0, 0); // boundingBox
    protected boolean field_3845; // onGround
    protected boolean field_3862 = true; // collidesWithWorld
    protected boolean field_3843; // dead
    protected float field_3849 = 0.6F, field_3867 = 1.8F; // spacingXZ, spacingY
    protected final class_5819 field_3840 = class_5819.method_43047(); // random
    protected int field_3866, field_3847; // age, maxAge
    protected float field_3844; // gravityStrength
    protected float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1; // red, green, blue, alpha
    protected float field_3839, field_3857; // angle, prevAngle
    protected float field_28786 = 0.98F; // velocityMultiplier

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        method_3080(0.2F, 0.2F);
        method_3063(x, y, z);
        field_3858 = x; field_3838 = y; field_3856 = z;
        field_3847 = 20 + field_3840.method_43048(20);
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        method_34753(vx, vy, vz);
    }

    public abstract class_3999 method_18122(); // getType
    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta); // buildGeometry

    public void method_3070() { // tick
        field_3858 = field_3874; field_3838 = field_3854; field_3856 = field_3871;
        if (field_3866++ >= field_3847) { method_3085(); return; }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786; field_3869 *= field_28786; field_3850 *= field_28786;
        if (field_3845) { field_3852 *= 0.7; field_3850 *= 0.7; }
    }

    public void method_3069(double dx, double dy, double dz) { // move
        double ody = dy;
        if (field_3862 && (dx != 0 || dy != 0 || dz != 0)) {
            class_243 v = class_1297.method_20736(null, new class_243(dx, dy, dz), field_3872, field_3851, List.of());
            dx = v.field_1352; dy = v.field_1351; dz = v.field_1350;
        }
        if (dx != 0 || dy != 0 || dz != 0) { field_3872 = field_3872.method_989(dx, dy, dz); method_3072(); }
        field_3845 = ody != dy && ody < 0;
        if (ody != dy) field_3869 = 0;
    }

    public void method_3063(double x, double y, double z) { // setPos
        field_3874 = x; field_3854 = y; field_3871 = z;
        float w = field_3849 / 2;
        field_3872 = new class_238(x - w, y, z - w, x + w, y + field_3867, z + w);
    }

    protected void method_3080(float xz, float y) { field_3849 = xz; field_3867 = y; method_3063(field_3874, field_3854, field_3871); } // setBoundingBoxSpacing
    protected void method_3072() { // repositionFromBoundingBox
        field_3874 = (field_3872.field_1323 + field_3872.field_1320) / 2; field_3854 = field_3872.field_1322; field_3871 = (field_3872.field_1321 + field_3872.field_1324) / 2;
    }
    public class_238 method_3064() { return field_3872; } // getBoundingBox
    public void method_3067(class_238 box) { field_3872 = box; } // setBoundingBox
    protected int method_3068(float tint) { return class_761.method_23794(field_3851, class_2338.method_49637(field_3874, field_3854, field_3871)); } // getBrightness
    public void method_3077(int maxAge) { field_3847 = maxAge; } // setMaxAge
    public int method_3082() { return field_3847; } // getMaxAge
    protected void method_3083(float alpha) { field_3841 = alpha; } // setAlpha
    public void method_3084(float r, float g, float b) { field_3861 = r; field_3842 = g; field_3859 = b; } // setColor
    public void method_3085() { field_3843 = true; } // markDead
    public boolean method_3086() { return !field_3843; } // isAlive
    public class_703 method_3087(float scale) { method_3080(0.2F * scale, 0.2F * scale); return this; } // scale
    public void method_34753(double vx, double vy, double vz) { field_3852 = vx; field_3869 = vy; field_3850 = vz; } // setVelocity
}
