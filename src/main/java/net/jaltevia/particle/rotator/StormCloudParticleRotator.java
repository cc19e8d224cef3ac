/*
 * Moves storm cloud particles around a tornado source on the client. prepare gives each particle a
 * randomized value through method_3077 and a colour taken from ClientGlobal for the source. rotate
 * acts only on live particles: it adds a push along a direction offset from the particle's bearing
 * to the source into motionX and motionZ, and zeroes motionY so the cloud layer stays level.
 */
package net.jaltevia.particle.rotator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class StormCloudParticleRotator extends StormParticleRotator {
    public StormCloudParticleRotator(TornadoParticleSource source) {
        super(source);
    }

    @Override
    protected void rotate(StormParticle particle) {
        if (!particle.isDead()) {
            spinAsClouds(particle);
        }
    }

    private void spinAsClouds(StormParticle particle) {
        double dx = this.getSourcePos().method_10216() - particle.getX();
        double dz = this.getSourcePos().method_10215() - particle.getZ();
        // Bearing from the particle to the source in degrees, made with atan2 on the two
        // horizontal offsets and then shifted back a quarter turn.
        float baseAngle = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        // This is a cheap distance measure, not Euclidean: offsets of 16 and 9 give 4 + 3 = 7.
        double distXZ = Math.sqrt(Math.abs(dx)) + Math.sqrt(Math.abs(dz));

        float angle;

        // These two empty loops wrap the angle into [-180, 180), so -200 becomes 160 and 190
        // becomes -170.
        for(angle = baseAngle; angle < -180.0F; angle += 360.0F) {
        }

        for(; angle >= 180.0F; angle -= 360.0F) {
        }

        // Older particles are pulled further in
        double grab = 2 + (particle.getAge() / 75F);

        // spin slower if far away from center of storm
        if (distXZ > 2) grab *= 10D / distXZ;

        // For example, a particle of age 150 at distXZ 20 gets grab 2 + 2 = 4, halved by 10/20 to
        // 2, so the angle grows by 76.6 degrees.
        angle += 75 + grab - 0.4;

        // The angle is turned from degrees to radians and shifted by half a turn before the sine
        // and cosine.
        float cosA = (float)Math.cos((-angle * 0.01745329F - 3.1415927F));
        float sinA = (float)Math.sin((-angle * 0.01745329F - 3.1415927F));

        // update motion
        float moveScale = 0.055F;
        float moveX =  cosA * moveScale;
        float moveZ = sinA * moveScale;

        particle.motionX += -moveX;
        particle.motionZ += moveZ;

        // motionY is overwritten rather than added to, so no vertical speed builds up across
        // calls.
        particle.motionY = 0D;
    }

    @Override
    public void prepare(StormParticle particle, boolean wind) {
        byte tornadoType = source.getTornadoType();
        short age = 700;

        // Only type 5 sources at or below 0.65 scaling use the shorter base of 400.
        if (tornadoType == 5 && ClientCustomTornadoConfig.getScaling() <= 0.65) {
            age = 400;
        }

        particle.method_3077(age + particle.getWorld().method_8409().method_43048(75));
        Vector3f colors = ClientGlobal.getDefaultTornadoParticleColor(source, particle.getWorld().method_8409(), true);
        particle.method_3084(colors.x, colors.y, colors.z);
    }
}
