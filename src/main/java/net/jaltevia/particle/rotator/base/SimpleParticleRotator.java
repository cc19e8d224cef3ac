package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.item.core.SimpleParticleSource;

/**
 * Rotator that follows a simple particle source, such as a wind core. As for tornadoes, each packet
 * replaces the client's source, so its position is read from the live copy while there is one.
 */
@Environment(EnvType.CLIENT)
public abstract class SimpleParticleRotator extends ParticleRotator {
    protected final SimpleParticleSource source;

    protected SimpleParticleRotator(SimpleParticleSource source) {
        this.source = source;
    }

    protected class_243 getSourcePos() {
        return ClientGlobal.activePlayerTornadoSources.getOrDefault(source.getUuid(), source).getEmitter();
    }
}
