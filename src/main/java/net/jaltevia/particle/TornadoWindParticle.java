/*
 * A TornadoParticle variant built the same way but never drawn at full brightness.
 * TornadoParticle's rotator setup flags it as a wind particle when it calls prepare, and its
 * factory creates this type instead of the plain one.
 */
package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class TornadoWindParticle extends TornadoParticle {

    public TornadoWindParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new TornadoWindParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

    @Override
    protected boolean emissOption() {
        return false;
    }
}
