/*
 * A shared base for storm particles that runs the inherited update each tick. It then either moves
 * directly by motionX/Y/Z or hands those values over as velocity, as manuallySetPosFromMotion
 * chooses. The rotator is fetched on the first tick through the subclass's getParticleRotator;
 * from the next tick on, it is ticked and the subclass kill test is checked. Light is full
 * brightness when emissOption holds; otherwise it is world light, with a fixed fallback when the
 * position is unloaded or dark. The remaining methods expose inherited fields under readable names
 * for rotators.
 */
package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3999;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.jaltevia.config.ModConfig;
import net.jaltevia.help.BP;
import net.jaltevia.particle.rotator.base.ParticleRotator;

/**
 * base class for storm particles, with helper accessors
 */
@Environment(EnvType.CLIENT)
public abstract class StormParticle extends IndependentAngleParticle {
    /**
     * Stays null until getParticleRotator assigns it; while it is null, each tick asks again.
     */
    public ParticleRotator rotator = null;
    public boolean callUpdateSuper = true;
    /**
     * This is the per-tick displacement, read after the super update. It is set from outside, for
     * example by the rotator.
     */
    public double motionX = 0, motionY = 0, motionZ = 0;

    /**
     * Fixed per particle by one coin flip at construction.
     */
    public final boolean rotateZ = field_3840.method_43056();

    protected StormParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // When true, the position jumps by the motion values and the velocity fields are zeroed,
        // so only motionX/Y/Z decide the step.
        if (manuallySetPosFromMotion()) {
            this.method_3063(field_3874 + motionX, field_3854 + motionY, field_3871 + motionZ);
            this.field_3852 = this.field_3869 = this.field_3850 = 0.0;
        } else {
            this.field_3852 = motionX;
            this.field_3869 = motionY;
            this.field_3850 = motionZ;
        }

        // init in the first tick
        if (rotator == null) {
            // On this tick neither the rotator nor the kill test runs, so a particle always lives
            // at least one tick.
            this.getParticleRotator();
        } else {
            // internal operation
            rotator.tick(this);

            // custom end condition
            if (manualKillCondition()) {
                this.setDead();
            }
        }
    }

    public abstract boolean manuallySetPosFromMotion();

    protected abstract boolean manualKillCondition();

    protected abstract void getParticleRotator();

    public abstract float getSpecialColorValue();

    /**
     * full brightness when emissive, otherwise the world light at the particle
     */
    @Override
    public int method_3068(float tint) {
        if (emissOption()) {
            return 0xF000F0;
        }
        class_2338 blockPos = class_2338.method_49637(field_3874, field_3854, field_3871);
        boolean loaded = field_3851.method_22340(blockPos);
        int light = loaded ? class_761.method_23794(field_3851, blockPos) : 0;
        // An unloaded position gives 0, as does a zero light reading; both return 0xFFFFFF instead
        // of 0.
        if (light <= 0) {
            return 0xFFFFFF;
        }
        return light;
    }

    public class_1937 getWorld() {
        return field_3851;
    }

    protected boolean emissOption() {
        return ModConfig.getClassicTornadoColors();
    }

    public int getAge() {
        return field_3866;
    }
    public void setAge(int age) {
        this.field_3866 = age;
    }
    public int method_3082() {
        return field_3847;
    }
    public void setGravity(float gravity) {
        this.field_3844 = gravity;
    }
    public void setnoClip(boolean noClip) {
        this.field_3862 = noClip;
    }
    public float getScale() {
        return field_17867;
    }
    public void setScale(float scale) {
        this.field_17867 = scale;
    }

    public double getX() {
        return field_3874;
    }
    public double getY() {
        return field_3854;
    }

    public void setY(double y) {
        this.method_3063(field_3874, y, field_3871);
    }
    public double getZ() {
        return field_3871;
    }

    public boolean isOnGround() {
        return this.field_3845;
    }

    /**
     * Sets field_3847, the lifetime field that LeafParticle compares its age against.
     */
    public void method_3077(int maxAge) {
        this.field_3847 = maxAge;
    }

    public void setDead() {
        this.method_3085();
    }

    public boolean isDead() {
        return !this.method_3086();
    }

    public class_2338 getPos() {
        return BP.of(field_3874, field_3854, field_3871);
    }
}
