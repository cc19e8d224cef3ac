package net.jaltevia.particle.rotator.base;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.particle.StormParticle;

/**
 * base class of the particle rotators, which move a storm particle around its source
 */
@Environment(EnvType.CLIENT)
public abstract class ParticleRotator {

    /**
     * Called by the particle on every tick once it holds this rotator.
     */
    public void tick(StormParticle particle) {
        rotate(particle);
    }

    /**
     * Sets the particle's look and lifetime once, right after the rotator is acquired. wind is true
     * for wind particles.
     */
    public abstract void prepare(StormParticle particle, boolean wind);

    protected abstract void rotate(StormParticle particle);
}
