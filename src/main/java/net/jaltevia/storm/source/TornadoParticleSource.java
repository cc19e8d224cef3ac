package net.jaltevia.storm.source;

import java.util.UUID;

import net.minecraft.class_243;
import net.jaltevia.storm.TornadoStats;

/**
 * The <code>TornadoParticleSource</code> interface shall be
 * applied to anything that tornado particles, clouds and
 * their rotators follow: the tornado entity on the server
 * and its client-side copy built from status packets.
 */
public interface TornadoParticleSource
{
    /**
     * Returns the unique UUID of this tornado.
     *
     * @return this tornado's UUID.
     */
    UUID getUuid();
    /**
     * Returns whether this tornado is gone, so that particles
     * following it shall stop.
     *
     * @return true once the tornado is removed.
     */
    boolean isRemoved();
    /**
     * Returns the <code>Vec3d</code> base position of this tornado.
     *
     * @return the position particles shall be placed around.
     */
    class_243 getEmitter();
    /**
     * Returns the tornado type byte, see <code>TornadoStats.Type.getByte</code>.
     *
     * @return the type byte, 0 (spout) to 5 (custom).
     */
    byte getTornadoType();
    /**
     * Returns the tuning values of this tornado's type.
     *
     * @return the shared stats of the type.
     */
    TornadoStats getStats();
    boolean isDemon();
    boolean isSpout();
    boolean isDestructiveStorm();
    float getStrength();
    int getCloudY();
    int getPullRadius();
}
