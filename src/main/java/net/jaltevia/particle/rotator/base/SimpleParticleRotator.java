package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.item.core.SimpleParticleSource;

/**
 * Rotator that follows a simple particle source, such as a wind core.
 */
@Environment(EnvType.CLIENT)
public abstract class SimpleParticleRotator extends ParticleRotator {
    protected final SimpleParticleSource source;

    protected SimpleParticleRotator(SimpleParticleSource source) {
        this.source = source;
    }

    protected class_243 getSourcePos() {
        return source.getEmitter();
    }
}
