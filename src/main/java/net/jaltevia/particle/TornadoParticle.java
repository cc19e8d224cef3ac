/*
 * A tornado particle moved by a rotator from the client tornado particle source. It ignores the
 * velocity it is given, lives up to 200 ticks, and takes a colour index from the vertical velocity
 * argument. On its first tick it asks ClientTornadoParticleSource for its source and rotator and
 * dies if either is missing. It moves by motion directly, dies above the source's cloud height
 * plus 5, and glows when its colour is FIRE or the config flag is set.
 */
package net.jaltevia.particle;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.source.ClientTornadoParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;

@Environment(EnvType.CLIENT)
public class TornadoParticle extends StormParticle {
    protected final float colorValue;
    private final boolean glow;

    public TornadoParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, 0, 0, 0);
        this.method_18140(spriteProvider);
        this.method_3077(200);
        this.method_3087(1f);
        // the vertical velocity argument carries the color index
        this.colorValue = (int) velocityY;
        // Decided once at construction; later changes to colour handling do not affect an existing
        // particle.
        glow = TornadoEntity.TornadoColor.get(colorValue) == TornadoEntity.TornadoColor.FIRE;
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The second of the three trailing doubles, velocityY, is the colour index.
            return new TornadoParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }

    @Override
    protected void getParticleRotator() {
        TornadoParticleSource source = ClientTornadoParticleSource.getFor(this);
        if (source != null) {
            Optional<StormParticleRotator> r = ClientTornadoParticleSource.getParticleRotator(source);
            if (r.isPresent()) {
                rotator = r.get();
                // The flag is true for TornadoWindParticle instances, so prepare can tell wind
                // particles from plain ones.
                rotator.prepare(this, this instanceof TornadoWindParticle);
                return;
            }
        }
        // Reached when either the source or its rotator is missing, which removes the particle on
        // its first tick.
        setDead();
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    protected boolean manualKillCondition() {
        // kill this particle if it goes too high
        return getY() > getCastedRotator().getSource().getCloudY() + 5;
    }

    @Override
    public float getSpecialColorValue() {
        return colorValue;
    }

    @Override
    public boolean manuallySetPosFromMotion() {
        return true;
    }

    @Override
    protected boolean emissOption() {
        // Either the FIRE colour or the config flag gives full brightness.
        return glow || super.emissOption();
    }

    protected StormParticleRotator getCastedRotator() {
        return (StormParticleRotator) rotator;
    }
}
