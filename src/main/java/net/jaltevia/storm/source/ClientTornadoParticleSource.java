package net.jaltevia.storm.source;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.StormCloudParticleRotator;
import net.jaltevia.particle.rotator.TornadoParticleRotator;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoRipper;
import net.jaltevia.storm.TornadoStats;

/**
 * The client's copy of a tornado, built from one status packet. Each living update replaces it
 * with a new copy under the same id in ClientGlobal.activeTornadoSources.
 */
@Environment(EnvType.CLIENT)
public class ClientTornadoParticleSource implements TornadoParticleSource {
    private final UUID id;
    private final class_243 pos;
    private final int cloudY;
    private final byte type;
    private final float strength;
    private final boolean demon;

    public ClientTornadoParticleSource(UUID id, class_243 pos, int cloudY, byte type, float strength, boolean demon) {
        this.id = id;
        this.pos = pos;
        this.cloudY = cloudY;
        this.type = type;
        this.strength = strength;
        this.demon = demon;
    }

    /**
     * The tornado a particle belongs to is the active one closest to it; null when none is active.
     * Particles spawn at their tornado, wind particles up to tens of blocks out, so no range limit
     * applies.
     */
    public static TornadoParticleSource getFor(StormParticle particle) {
        return ClientGlobal.getClosestTornado(new class_243(particle.getX(), particle.getY(), particle.getZ()));
    }

    public static Optional<StormParticleRotator> getParticleRotator(TornadoParticleSource source) {
        return Optional.of(new TornadoParticleRotator(source));
    }

    public static Optional<StormParticleRotator> getCloudRotator(TornadoParticleSource source) {
        return Optional.of(new StormCloudParticleRotator(source));
    }

    @Override
    public UUID getUuid() {
        return id;
    }

    /**
     * A replaced copy still counts as present while its tornado is; only a removal packet (or a
     * disconnect) takes the id out of the map.
     */
    @Override
    public boolean isRemoved() {
        return !ClientGlobal.activeTornadoSources.containsKey(id);
    }

    @Override
    public class_243 getEmitter() {
        return pos;
    }

    @Override
    public byte getTornadoType() {
        return type;
    }

    @Override
    public TornadoStats getStats() {
        return TornadoStats.getFrom(type);
    }

    @Override
    public boolean isDemon() {
        return demon;
    }

    @Override
    public boolean isSpout() {
        return type == TornadoStats.Type.SPOUT.getByte();
    }

    @Override
    public boolean isDestructiveStorm() {
        return getStats().ripType != TornadoRipper.RipType.NONE;
    }

    @Override
    public float getStrength() {
        return strength;
    }

    @Override
    public int getCloudY() {
        return cloudY;
    }

    @Override
    public int getPullRadius() {
        return getStats().grabDistance;
    }
}
