/*
 * A client falling-leaf particle that tints itself from the block it spawns in and decides once
 * whether wind moves it. After that, each tick it fades, swings and moves. The constructor sets
 * the colour, a lifetime of 100 plus a random amount in field_3847, a small size and zero
 * velocity, then shifts the particle 0.1 down. Each tick it either adds the ClientGlobal wind
 * vector, clamped by the current weather flags, or falls at a fixed speed. It then moves through
 * its own method_3069 and is removed when its block is not leaves and either holds fluid or passes
 * method_51367.
 */
package net.jaltevia.particle;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1163;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;

import org.joml.Vector3f;

/**
 * Leaf particle. This particle takes a random rotating angle
 */
@Deprecated
@Environment(EnvType.CLIENT)
public class LeafParticle extends class_4003 {

    // whether the leaf is blown by storm wind instead of only falling down
    private boolean windAffected = true;

    // used for rotation
    private float angleBegin;
    private final float angleIncrement;

    public LeafParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        method_18140(spriteProvider);
        colorLeaf();
        field_3862 = false;
        field_3847 = 100 + clientWorld.field_9229.method_43048(40);
        method_3087(0.15f + clientWorld.field_9229.method_43057() * 0.1f);
        field_3852 = field_3869 = field_3850 = 0.0;
        // The starting swing is ±30 degrees, and its per-tick growth is ±8 or ±5 degrees, both
        // stored in radians. Each sign and the choice of magnitude come from separate coin flips
        // on field_3840.
        this.angleBegin = (float) Math.toRadians(field_3840.method_43056() ? -30.0 : 30.0);
        this.angleIncrement = field_3840.method_43056()
                ? (float) Math.toRadians(field_3840.method_43056() ? -8.0 : 8.0)
                : (float) Math.toRadians(field_3840.method_43056() ? -5.0 : 5.0);
        // leaves are "driven" by outdoor high speed horizontal winds
        windAffected = shouldBeBlown();
        // Moves the spawn point 0.1 below the requested y.
        method_3063(this.field_3874, this.field_3854 - 0.1, this.field_3871);
    }

    /**
     * Runs once, from the constructor; the result never changes for the particle's life.
     */
    private boolean shouldBeBlown() {
        class_2680 state = field_3851.method_8320(getBlockPos());
        // natural (non-persistent) leaves are always blown
        if ((state.method_26204() instanceof class_2397) && !state.method_11654(class_2397.field_11200)) {
            return true;
        }
        // cloned position, making it mutable
        class_2338.class_2339 mutable = getBlockPos().method_25503();
        // Checks y+0 through y+7. A leaf spawned at y 64 scans 64 to 71, and the sky test
        // afterwards uses position 71.
        for (int i = 0; i < 8; ++i) {
            mutable.method_33098(getBlockPos().method_10264() + i);

            // Blocks in the class_3481.field_15503 tag are skipped whatever their shape. Any other
            // block must pass Utils.canPassThrough, or the column counts as covered and the leaf
            // is not blown.
            if (!field_3851.method_8320(mutable).method_26164(class_3481.field_15503)) {
                if (!Utils.canPassThrough(field_3851, mutable)) {
                    return false;
                }
            }
        }
        // the top of the checked column has to see the sky
        return field_3851.method_8311(mutable);
    }

    /**
     * Builds one LeafParticle per spawn request, reusing the sprite provider it was constructed
     * with.
     */
    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new LeafParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public class_2338 getBlockPos() {
        return BP.of(field_3874, field_3854, field_3871);
    }

    public class_243 getPos() {
        return new class_243(field_3874, field_3854, field_3871);
    }

    @Override
    public void method_3070() {
        // The previous position is saved before any movement, so rendering can interpolate from it
        // to the new one.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The comparison uses the age before the increment. Past the lifetime, alpha drops by 0.02
        // per tick and the particle is removed below 0.1; from alpha 1.0 that takes 46 ticks.
        if (this.field_3866++ > this.field_3847) {
            this.method_3083(this.field_3841 -= 0.02f);
            if (this.field_3841 < 0.1) {
                this.method_3085();
                return;
            }
        }

        // field_3862 starts false and is set at age 10. It gates both the collision test in
        // method_3069 and the removal check at the end of this method.
        if (this.field_3866 >= 10) {
            if (!this.field_3862) {
                this.field_3862 = true;
            }
        } else {
            this.method_3087(1.1f + this.field_3840.method_43057() * 0.15f);
        }

        if (windAffected) {
            Vector3f vec = ClientGlobal.getWindMovementVectorForParticle(field_3851, getPos(), null, field_3866 % 2 == 0);
            // Horizontal wind is divided by 2 in gusty weather and by 10 otherwise, while vertical
            // wind is always divided by 10. The last argument alternates on even and odd ages.
            field_3852 += vec.x / (ClientGlobal.gusty ? 2 : 10);
            field_3869 += vec.y / 10;
            field_3850 += vec.z / (ClientGlobal.gusty ? 2 : 10);
        } else {
            // fall straight down
            field_3869 = -0.024f;
        }

        // The swing stops while field_3845 is true, which method_3069 sets when a downward move is
        // cut short. angleBegin grows by angleIncrement/15 each tick and field_3839 by
        // angleBegin/15, so the spin speeds up. For example, from 30 degrees (0.524 rad)
        // field_3839 first gains about 0.035 rad, and field_3857 keeps the previous value.
        if (!this.field_3845) {
            this.angleBegin += this.angleIncrement / 15.0f;
            this.field_3857 = this.field_3839;
            this.field_3839 += this.angleBegin / 15.0f;
        }

        if (windAffected) {
            // Horizontal speed is capped at 0.35 during a tornado or gale, 0.15 when gusty and
            // 0.07 otherwise. Vertical speed is capped at 0.15 during a tornado, 0.113 when gusty
            // and 0.05 otherwise; a gale alone does not raise it. Because clamping follows the
            // wind addition, velocity builds up only to these bounds.
            double velLimit = ClientGlobal.isTornadoActive() || ClientGlobal.gale ? 0.35 : (ClientGlobal.gusty ? 0.15 : 0.07f);
            double velLimitY = ClientGlobal.isTornadoActive() ? 0.15 : ClientGlobal.gusty ? 0.113 : 0.05f;
            this.field_3852 = class_3532.method_15350(this.field_3852, -velLimit, velLimit);
            this.field_3869 = class_3532.method_15350(this.field_3869, -velLimitY, velLimitY);
            this.field_3850 = class_3532.method_15350(this.field_3850, -velLimit, velLimit);
        }
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        class_2680 state = field_3851.method_8320(getBlockPos());
        // Leaf blocks never remove the particle, so it can pass through a canopy. Before age 10
        // this check never fires.
        boolean noLongerVisible = this.field_3862 && !Materials.isLeaves(state) && (!state.method_26227().method_15769() || state.method_51367());
        if (noLongerVisible) {
            this.method_3085();
        }
    }

    @Override
    public void method_3069(double dx, double dy, double dz) {
        final double originalDx = dx;
        final double originalDz = dz;
        final double originalDy = dy;
        // The collision test runs only after age 10, only for a non-zero move, and only when the
        // squared length is below method_33723(100.0).
        if (this.field_3862 && (dx != 0.0 || dy != 0.0 || dz != 0.0) && dx * dx + dy * dy + dz * dz < class_3532.method_33723(100.0)) {
            // only the vertical movement is limited by collisions
            class_243 vec3d = class_1297.method_20736(null, new class_243(dx, dy, dz), this.method_3064(), this.field_3851, List.of());
            dy = vec3d.field_1351;
        }
        if (dx != 0.0 || dy != 0.0 || dz != 0.0) {
            this.method_3067(this.method_3064().method_989(dx, dy, dz));
            this.method_3072();
        }
        // This is true only when the requested dy was downward and collision changed it, meaning
        // the leaf landed on something.
        this.field_3845 = originalDy != dy && originalDy < 0.0;
        if (originalDx != dx) {
            this.field_3852 = 0.0;
        }
        if (originalDz != dz) {
            this.field_3850 = 0.0;
        }
    }

    /**
     * Every channel starts at 0.6. Three specific leaf blocks get a fixed 0.55/0.75/0.2 colour.
     * Other class_2397 blocks are multiplied by their block colour from method_1697, and non-leaf
     * positions by class_1163.method_4966. For example, a tint of 0x80FF40 gives red 0.6×128/255 ≈
     * 0.30, green 0.6 and blue ≈ 0.15.
     */
    private void colorLeaf() {
        class_2680 state = field_3851.method_8320(getBlockPos());
        field_3861 = 0.6f;
        field_3842 = 0.6f;
        field_3859 = 0.6f;
        if (state.method_26204() instanceof class_2397) {
            if (state.method_26204() == class_2246.field_42731 || state.method_26204() == class_2246.field_28673 || state.method_26204() == class_2246.field_28674) {
                this.field_3861 = 0.55f;
                this.field_3842 = 0.75f;
                this.field_3859 = 0.2f;
            } else {
                int tint = class_310.method_1551().method_1505().method_1697(state, this.field_3851, this.getBlockPos(), 0);
                field_3861 *= ((tint >> 16) & 0xFF) / 255.0F;
                field_3842 *= ((tint >> 8) & 0xFF) / 255.0F;
                field_3859 *= (tint & 0xFF) / 255.0F;
            }
        } else {
            int tint = class_1163.method_4966(this.field_3851, this.getBlockPos());
            field_3861 *= ((tint >> 16) & 0xFF) / 255.0F;
            field_3842 *= ((tint >> 8) & 0xFF) / 255.0F;
            field_3859 *= (tint & 0xFF) / 255.0F;
        }
    }
}
