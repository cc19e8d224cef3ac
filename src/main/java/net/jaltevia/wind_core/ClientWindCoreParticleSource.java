package net.jaltevia.wind_core;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.item.core.SimpleParticleSource;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.WindCoreTornadoParticleRotator;

/**
 * The client's copy of a player's wind core tornado, built from one wind core packet and kept in
 * ClientGlobal.activePlayerTornadoSources under the player's id.
 */
@Environment(EnvType.CLIENT)
public class ClientWindCoreParticleSource implements SimpleParticleSource {
    private final UUID id;
    private final class_243 pos;
    // 1 means stage 5, 2 means repelling, 3 means both
    private final byte info;

    public ClientWindCoreParticleSource(UUID id, class_243 pos, byte info) {
        this.id = id;
        this.pos = pos;
        this.info = info;
    }

    /**
     * The wind core a particle belongs to is the one closest to it; null when none is active.
     */
    public static SimpleParticleSource getFor(StormParticle particle) {
        class_243 particlePos = new class_243(particle.getX(), particle.getY(), particle.getZ());
        SimpleParticleSource closest = null;
        double closestDist = Double.MAX_VALUE;
        for (SimpleParticleSource source : ClientGlobal.activePlayerTornadoSources.values()) {
            double dist = source.getEmitter().method_1025(particlePos);
            if (dist < closestDist) {
                closestDist = dist;
                closest = source;
            }
        }
        return closest;
    }

    public static WindCoreTornadoParticleRotator getParticleRotator(SimpleParticleSource source) {
        return new WindCoreTornadoParticleRotator(source);
    }

    @Override
    public UUID getUuid() {
        return id;
    }

    @Override
    public class_243 getEmitter() {
        return pos;
    }

    @Override
    public byte getInfo() {
        return info;
    }
}
