package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.source.TornadoParticleSource;

/**
 * Rotator that follows a tornado source. The client replaces its sources with each status packet,
 * so the live copy is looked up by id; the one given at creation stands in once it is gone.
 */
@Environment(EnvType.CLIENT)
public abstract class StormParticleRotator extends ParticleRotator {
    protected final TornadoParticleSource source;

    protected StormParticleRotator(TornadoParticleSource source) {
        this.source = source;
    }

    public TornadoParticleSource getSource() {
        return ClientGlobal.activeTornadoSources.getOrDefault(source.getUuid(), source);
    }

    protected class_243 getSourcePos() {
        return getSource().getEmitter();
    }

    protected TornadoStats getStats() {
        return source.getStats();
    }
}
