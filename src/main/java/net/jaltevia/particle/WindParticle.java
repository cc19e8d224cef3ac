/*
 * Client-side wind wisp that drifts with the wind field, spins, fades in and out, and periodically
 * emits shorter tail copies of itself. The constructor decodes its three velocity arguments as
 * codes: a type code choosing tail mode and a breeze lookup, and lifetime and direction codes (100
 * to 105) that override lifetime and fix the heading. Each tick refreshes the manipulator every 40
 * ticks, emits a tail, adjusts alpha by phase, steers from either a fixed direction vector or the
 * wind vector, clamps horizontal speed and moves through the overridden method_3069. The
 * manipulator, once found, drives brightness, colour, fade speed and the speed cap together.
 */
package net.jaltevia.particle;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCParticles;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class WindParticle extends class_4003 {

    /**
     * When no manipulator is present, true makes alpha rise toward 0.5 and false makes it sink
     * toward 0.2; it is flipped at random on some multiples of 20 ticks.
     */
    private boolean fadeIn = true;

    /**
     * Spin speed rather than an angle: it grows by angleIncrement / 15 each tick and is then
     * added, divided by 15, to the roll angle, so rotation keeps accelerating from a start of plus
     * or minus 30 degrees.
     */
    private float angleBegin;
    private final float angleIncrement;

    private final boolean tail;
    private WindManipulator manipulator;

    /**
     * -1 means no override; otherwise each holds the decoded code in the range 100 to 105.
     */
    private byte forceDirection = -1;
    private byte lifeTimeOverride = -1;

    // The velocity arguments carry a lifetime code (x), a type code (y) and a direction code (z).
    public WindParticle(class_638 clientWorld, double x, double y, double z,
                        double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        this.method_34753(0.0D, 0.0D, 0.0D);
        this.method_18140(spriteProvider);
        // Default lifetime is 60 to 99 ticks, replaced below for tails, manipulated particles and
        // lifetime codes.
        field_3847 = 60 + clientWorld.field_9229.method_43048(40);
        method_3087(0.3F + (0.4F * field_3840.method_43057()));
        angleBegin = (float) Math.toRadians(field_3840.method_43056() ? -30D : 30D);
        // Codes are read by truncating the velocities, so 300.7 still counts as 300.
        int typeCode = (int) velocityY;
        int lifeCode = (int) velocityX;
        int dirCode = (int) velocityZ;
        this.angleIncrement = field_3840.method_43056() ? (float) Math.toRadians(field_3840.method_43056() ? -10D : 10D) : (float) Math.toRadians(field_3840.method_43056() ? -15D : 15D);
        // 300 is a tail without breeze lookup, 301 a tail with breeze lookup, 302 a non-tail with
        // breeze lookup; any other value is a plain non-tail particle.
        if (typeCode == 300 || typeCode == 301 || typeCode == 302) {
            if (typeCode == 300 || typeCode == 301) {
                this.tail = true;
                this.method_3087(0.2F);
                this.field_3847 = 20;
                this.method_3083(0.5F);
                if (typeCode == 301) {
                    this.manipulator = Global.getBreezeForManipulation(clientWorld, getBlockPos());
                }
            } else {
                this.tail = false;
                this.manipulator = Global.getBreezeForManipulation(clientWorld, getBlockPos());
            }
        } else {
            this.tail = false;
        }
        if (manipulator == null) {
            this.manipulator = Global.getPlayerForManipulation(clientWorld, getPos());
        }
        // Runs before the lifetime code is decoded, so a valid lifetime code still has the final
        // say.
        if (manipulator != null) this.field_3847 = 20 + clientWorld.field_9229.method_43048(20);
        // About one particle in five gets these two fields set to 0.9; a non-zero FX index applied
        // at the end overwrites them.
        if (clientWorld.method_8409().method_43057() < 0.2F) {
            this.field_3861 = 0.9F;
            this.field_3842 = 0.9F;
        }
        byte minCVal = 100;
        byte maxCVal = 105;
        if (dirCode >= minCVal && dirCode <= maxCVal) forceDirection = (byte) dirCode;
        if (lifeCode >= minCVal && lifeCode <= maxCVal) {
            // Example: 100 gives 12 ticks, 101 gives 32, and 102 to 105 all give 57.
            this.field_3847 = switch ((byte) lifeCode) {
                case 100 -> 12;
                case 101 -> 32;
                default -> 57;
            };
            lifeTimeOverride = (byte) lifeCode;
        }
        final boolean alterLifeAndDir = lifeTimeOverride > -1 && forceDirection > -1;
        // Replaces any earlier alpha: with both overrides it starts in [0, 0.7), with exactly one
        // in [0, 0.4), and with neither at 0 so it fades in.
        method_3083(alterLifeAndDir ? clientWorld.method_8409().method_43057() * 0.7F : (forceDirection <= -1 && lifeTimeOverride <= -1) ? 0 : clientWorld.method_8409().method_43057() * 0.4F);
        field_3862 = false;
        this.updateColorForFXIndex();
    }


    @Environment(value= EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        /**
         * Velocities pass through unchanged so the codes reach the constructor.
         */
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new WindParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Flooring maps negative coordinates to the correct block, so -0.5 becomes -1 rather than 0.
     */
    public class_2338 getBlockPos() {
        return BP.of(Math.floor(field_3874), Math.floor(field_3854), Math.floor(field_3871));
    }

    public class_243 getPos() {
        return new class_243(field_3874, field_3854, field_3871);
    }

    @Override
    protected int method_3068(float tint) {
        // A manipulated particle returns the fixed constant; otherwise a non-positive base value
        // maps to 100 and any positive one to 16777215.
        if (manipulator != null) {
            return 15728880;
        } else {
            final int baseColor = super.method_3068(tint);
            return baseColor <= 0 ? 100 : 16777215;
        }
    }

    private void updateColorForFXIndex() {
        // FX index 0 and values other than 1, 2 or 3 leave the current colour untouched.
        if (manipulator != null && manipulator.getFXIndex() != 0) {
            switch (manipulator.getFXIndex()) {
                case 1->
                        this.method_3084(1.0F, 0.0F, 0.0F);
                case 2->
                        this.method_3084(0.0F, 1.0F, 0.0F);
                case 3->
                        this.method_3084(0.4F, 0.98F, 0.25F);
            }
        }
    }

    @Override
    public void method_3070() {
        // Saves the previous position before moving so rendering can interpolate.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // Fires at age 0 and every 40 ticks after, before the age is incremented.
        if (field_3866 % 40 == 0) {
            // A breeze manipulator is kept for life; anything else is looked up again so nearby
            // players are picked up or dropped.
            if (manipulator == null || !manipulator.isBreeze()) {
                manipulator = Global.getPlayerForManipulation(field_3851, getPos());
                updateColorForFXIndex();
            }
            // Tails never spawn tails, and particles with a lifetime override spawn only at age 0.
            // The child gets the lifetime code or current x velocity, type 301 or 300 depending on
            // the breeze, and the direction code or current z velocity.
            if (!tail && !(lifeTimeOverride > -1 && field_3866 >= 40)) {
                final boolean breeze = manipulator != null && manipulator.isBreeze();
                field_3851.method_8406(WCParticles.WIND_PARTICLE, field_3874, field_3854 + 0.001D, field_3871, lifeTimeOverride > -1 ? lifeTimeOverride : field_3852, breeze ? 301D : 300D, forceDirection > -1 ? forceDirection : field_3850);
            }
        }
        // Compares the age before incrementing it. Past the lifetime, alpha drops by 0.1 or 0.01
        // per tick until at most 0.1; from 0.5 at 0.01 that is about 40 ticks.
        if (field_3866++ > field_3847) {
            float dec = manipulator != null || lifeTimeOverride > -1 ? 0.1F : 0.01F;
            this.method_3083(this.field_3841 - dec);
            if (this.field_3841 <= 0.1D) {
                this.method_3085();
                return;
            }
        } else {
            if (manipulator != null) {
                // Manipulated particles brighten by 0.1 per tick, clamped so alpha never exceeds
                // 1.
                method_3083(field_3841 + 0.1F);
                field_3841 = class_3532.method_15363(field_3841, 0.0F, 1.0F);
            } else {
                if (fadeIn) {
                    if (field_3841 < 0.5D) {
                        method_3083(field_3841 + 0.01F);
                    }
                } else {
                    if (field_3841 > 0.2D) {
                        method_3083(field_3841 - 0.01F);
                    }
                }
            }
        }
        if (field_3840.method_43057() < 0.2F && field_3866 % 20 == 0) {
            fadeIn = !fadeIn;
        }
        // A fixed heading applies only without a manipulator; once one appears the direction code
        // is cleared permanently in the branch below.
        if (forceDirection > -1 && manipulator == null) {
            final class_243 vec = Utils.getWindParticleVectorFromByte(forceDirection);
            this.field_3852 = vec.field_1352;
            this.field_3869 = vec.field_1351;
            this.field_3850 = vec.field_1350;
        } else {
            if (forceDirection > -1) forceDirection = -1;
            // Wind accumulates into horizontal velocity while vertical velocity is zeroed each
            // tick.
            final Vector3f vec = ClientGlobal.getWindMovementVectorForParticle(field_3851, getPos(), manipulator, true);
            this.field_3852 += vec.x;
            this.field_3850 += vec.z;
            this.field_3869 = 0;
        }
        angleBegin += angleIncrement / 15.0F;
        this.field_3857 = this.field_3839;
        this.field_3839 += angleBegin / 15.0F;
        // Example: without manipulator, tornado or forced direction, the cap is 0.35 during a gale
        // and 0.15 otherwise.
        final double velLimit = manipulator != null || ClientGlobal.isTornadoActive() || forceDirection > -1 ? 0.45D : ClientGlobal.gale ? 0.35D : 0.15D;
        this.field_3852 = class_3532.method_15350(this.field_3852, -velLimit, velLimit);
        this.field_3850 = class_3532.method_15350(this.field_3850, -velLimit, velLimit);
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        final class_2680 state = field_3851.method_8320(getBlockPos());
        // Block removal is checked only on even ages.
        if (field_3866 % 2 != 0) {
            return;
        }
        // Removes the particle when method_51367 reports true for a block that is not ventilated,
        // or when the block holds a non-empty fluid.
        if ((state.method_51367() && !Materials.isVentilated(state)) || !state.method_26227().method_15769()) {
            this.method_3085();
        }
    }

    @Override
    public void method_3069(double dx, double dy, double dz) {
        // Originals are kept so that clipped components can be detected after the collision
        // adjustment.
        double originalDx = dx;
        final double originalDy = dy;
        double originalDz = dz;

        // Only the vertical component is taken from the collision result, and only for moves
        // shorter than 100 blocks.
        if (this.field_3862 && (dx != 0.0D || dy != 0.0D || dz != 0.0D) && dx * dx + dy * dy + dz * dz < class_3532.method_33723(100.0D)) {
            final class_243 vec3d = class_1297.method_20736(null, new class_243(dx, dy, dz), this.method_3064(), this.field_3851, List.of());
            dy = vec3d.field_1351;
        }

        if (dx != 0.0D || dy != 0.0D || dz != 0.0D) {
            this.method_3067(this.method_3064().method_989(dx, dy, dz));
            this.method_3072();
        }

        // Set only when a downward move was cut short.
        this.field_3845 = originalDy != dy && originalDy < 0.0D;
        if (originalDx != dx) {
            this.field_3852 = 0.0D;
        }

        if (originalDz != dz) {
            this.field_3850 = 0.0D;
        }
    }
}
