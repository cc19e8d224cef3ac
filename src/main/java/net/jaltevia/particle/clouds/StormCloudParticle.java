/*
 * Client cloud particle bound to a tornado source's cloud rotator. Construction makes it large,
 * randomly tilted and fully transparent. The first tick looks up the rotator, and the particle
 * dies if none exists. Later ticks age it faster once the source is removed, ease its tilt back
 * toward horizontal late in life, fade it in, and optionally kill it when its position is blocked.
 */
package net.jaltevia.particle.clouds;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.config.ModConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;

@Environment(EnvType.CLIENT)
public class StormCloudParticle extends StormParticle {

    protected StormCloudParticle(class_638 clientWorld, double x, double y, double z,
                               double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        method_18140(spriteProvider);
        field_17867 = 18F;
        // Tilt ranges from 31 to 149 degrees because two independent 0 to 59 draws are added and
        // subtracted.
        angleX = 90 + field_3840.method_43048(60) - field_3840.method_43048(60);
        field_3847 = 20;
        angleZ = field_3840.method_43056() ? 0 : 180F;
        angleY = field_3840.method_43048(360);
        angleZ = field_3840.method_43048(360);
        field_3862 = false;
        // Starts invisible; the tick fades it in by 0.05 per tick, reaching full alpha after 20
        // ticks.
        method_3083(0F);
    }

    @Environment(value=EnvType.CLIENT)
    public static class DefaultFactory
            implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }


        public class_703 method_3090( class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new StormCloudParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

    @Override
    public void method_3070() {
        super.method_3070();
        if (rotator == null) {
            getParticleRotator();
        } else {
            // A removed source adds 10 to the age on top of normal aging, so the particle expires
            // far sooner.
            if (getCastedRotator().getSource().isRemoved()) field_3866 += 10;
            // Late in life, a tilt outside 80 to 100 moves 1 to 4 degrees per tick toward that
            // band; 102 minus 4 lands at 98.
            if (field_3866 > this.method_3082() / 1.4D && (angleX > 100F || angleX < 80F)) {
                if (angleX > 100) {
                    angleX -= (1 + field_3840.method_43048(4));
                } else if (angleX < 80F) {
                    angleX += (1 + field_3840.method_43048(4));
                }
            }
            if (field_3841 < 1F) {
                method_3083(field_3841 + 0.05F);
                field_3841 = class_3532.method_15363(field_3841, 0.0F, 1.0F);
            }
            // Checked only every 5 ticks, and only when the config forbids clouds persisting
            // through blocks.
            if (!ModConfig.getTornadoCloudsPersistThroughBlocks() && field_3866 % 5 == 0 && !Utils.canPassThrough(field_3851, getPos())) setDead();
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    protected void getParticleRotator() {
        // The particle dies unless it both finds a source and that source provides a cloud
        // rotator.
        final TornadoParticleSource source = ClientTornadoParticleSource.getFor(this);
        if (source != null) {
            final Optional<StormParticleRotator> cloudRotator = ClientTornadoParticleSource.getCloudRotator(source);
            if (cloudRotator.isPresent()) {
                rotator = cloudRotator.get();
                rotator.prepare(this, false);
                return;
            }
        }
        setDead();
    }

    @Override
    protected boolean manualKillCondition() {
        return false;
    }

    @Override
    public float getSpecialColorValue() {
        return 0F;
    }

    @Override
    public boolean manuallySetPosFromMotion() {
        return false;
    }

    /**
     * In this class the rotator is only ever assigned a StormParticleRotator, which this cast
     * relies on.
     */
    protected StormParticleRotator getCastedRotator() {
        return (StormParticleRotator) rotator;
    }
}
