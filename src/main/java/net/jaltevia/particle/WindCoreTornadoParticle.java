/*
 * A storm particle moved by a WindCoreTornadoParticleRotator from ClientWindCoreParticleSource. It
 * lives up to 40 ticks and moves by motion directly. On its first tick it looks up its source and
 * rotator and dies if either is missing. After that it dies on even ticks when its block passes
 * method_51367. Its special colour value is always 0, and it uses the inherited light handling.
 */
package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.item.core.SimpleParticleSource;
import net.jaltevia.particle.rotator.WindCoreTornadoParticleRotator;
import net.jaltevia.wind_core.ClientWindCoreParticleSource;

@Environment(EnvType.CLIENT)
public class WindCoreTornadoParticle extends StormParticle {
    public WindCoreTornadoParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        this.method_18140(spriteProvider);
        this.method_3077(40);
        this.method_3087(1f);
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new WindCoreTornadoParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public boolean manuallySetPosFromMotion() {
        return true;
    }

    @Override
    public float getSpecialColorValue() {
        return 0;
    }

    @Override
    protected boolean manualKillCondition() {
        // The block is checked only at even ages, so the lookup runs every other tick. A particle
        // at age 3 inside such a block survives until age 4.
        return field_3866 % 2 == 0 && field_3851.method_8320(getPos()).method_51367();
    }

    @Override
    protected void getParticleRotator() {
        SimpleParticleSource source = ClientWindCoreParticleSource.getFor(this);
        if (source != null) {
            WindCoreTornadoParticleRotator r = ClientWindCoreParticleSource.getParticleRotator(source);
            if (r != null) {
                rotator = r;
                // Always false here, whereas TornadoParticle passes whether it is a wind particle.
                rotator.prepare(this, false);
                return;
            }
        }
        setDead();
    }
}
