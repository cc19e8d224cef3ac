package net.jaltevia.item.core;

import java.util.UUID;

import net.minecraft.class_243;

/**
 * The <code>SimpleParticleSource</code> interface shall be
 * applied to entities that shall be used as a source
 * for simple particles (such as rain or snow).
 *
 * <p>An example of such simple particles could be rain
 * in tornado debris, hail from hailstorms, or
 * simple particles in general (such as leaves).
 * This interface shall <b>not</b> be used for advanced
 * particles like the ones generated at tornado core
 * or in tornado debris funnels.
 */
public interface SimpleParticleSource
{
    /**
     * Returns the unique UUID of this particle source.
     *
     * @return this particle source's UUID.
     */
    UUID getUuid();
    /**
     * Returns <code>Vec3d</code> position at which to spawn
     * particles for this particle source.
     *
     * @return new <code>Vec3d</code> position for particles.
     */
    class_243 getEmitter();
    /**
     * Returns a byte referencing some information or property
     * that is then referenced within the particle factory.
     *
     * @return byte value referencing information.
     */
    byte getInfo();
}
