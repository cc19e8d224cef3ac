package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.source.TornadoParticleSource;

/**
 * Rotator that follows a tornado source. The source is the one given at creation; the client
 * replaces its sources with each status packet, so the position stays the one of that packet.
 */
@Environment(EnvType.CLIENT)
public abstract class StormParticleRotator extends ParticleRotator {
    protected final TornadoParticleSource source;

    protected StormParticleRotator(TornadoParticleSource source) {
        this.source = source;
    }

    public TornadoParticleSource getSource() {
        return source;
    }

    protected class_243 getSourcePos() {
        return source.getEmitter();
    }

    protected TornadoStats getStats() {
        return source.getStats();
    }
}
