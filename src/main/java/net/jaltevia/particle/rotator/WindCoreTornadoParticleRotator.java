/*
 * Prepares and swirls particles for a simple particle source on the client. The source's info
 * value sets two flags, repelling and stage 5, and these change lifetime, spin direction, push
 * strength and growth. prepare sets starting angles, scale, a value through method_3083 and a pale
 * colour, switching to a randomized FIRE colour when the block under the source matches
 * class_2246.field_10036. rotate spins the particle around the source and then grows it each call.
 */
package net.jaltevia.particle.rotator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.jaltevia.help.BP;
import net.jaltevia.item.core.SimpleParticleSource;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.rotator.base.SimpleParticleRotator;
import net.jaltevia.storm.TornadoEntity;

import org.joml.Vector3f;

@Environment(value=EnvType.CLIENT)
public class WindCoreTornadoParticleRotator extends SimpleParticleRotator {
    public WindCoreTornadoParticleRotator(SimpleParticleSource source) {
        super(source);
    }

    @Override
    public void prepare(StormParticle particle, boolean wind) {
        class_5819 random = particle.getWorld().method_8409();
        particle.angleY = random.method_43048(360);
        particle.angleX = -30 - random.method_43057() - random.method_43048(8);
        particle.angleZ = random.method_43048(50) - random.method_43048(50);
        particle.setGravity(0.01F);
        particle.setnoClip(false);
        // Scale starts at 0.05 and grows by 0.05 or 0.07 each call in rotate.
        particle.setScale(0.05F);
        particle.method_3083(0.7F + random.method_43057() * 0.20F);
        particle.method_3084(0.87F, 0.87F, 1.0F);

        if (particle.getWorld().method_8510() % 1L == 0L) {
            class_2338 sPos = BP.of(getSourcePos()).method_10074();
            if (particle.getWorld().method_8320(sPos).method_27852(class_2246.field_10036)) {
                // The FIRE entry is copied into a new Vector3f, so changing it below leaves the
                // shared table as it is. Red is then moved by up to 0.2 either way and bounded to
                // 0.7 through 1, and green is random times 0.5.
                Vector3f colors = new Vector3f(TornadoEntity.tornadoColors.get(TornadoEntity.TornadoColor.FIRE));
                float r = random.method_43057() * 0.2F * (random.method_43056() ? -1 : 1);
                r += colors.x;
                r = class_3532.method_15363(r, 0.7F, 1F);
                float g = random.method_43057() * 0.5F;
                colors.set(r, g, colors.z);
                particle.method_3084(colors.x, colors.y, colors.z);
            }
        }
        // Repelling is checked first, so info 3, which sets both flags, gets 10 and not 40.
        particle.method_3077(isRepelling() ? 10 : isStage5() ? 40 : 30);
    }

    @Override
    protected void rotate(StormParticle particle) {
        // Unlike the tornado rotator, rotate has no liveness check; it spins and grows on every
        // call.
        spin(particle);

        if (this.isStage5()) {
            particle.setScale(particle.getScale() + 0.07F);
        }
        else {
            particle.setScale(particle.getScale() + 0.05F);
        }
    }

    private void spin(StormParticle particle) {
        double dx = this.getSourcePos().method_10216() - particle.getX();
        double dz = this.getSourcePos().method_10215() - particle.getZ();
        float ang = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
        ang -= 90.0F;
        particle.angleY = ang;

        spinAroundSource(particle);
    }

    private void spinAroundSource(StormParticle particle) {
        double dx = this.getSourcePos().method_10216() - particle.getX();
        double dz = this.getSourcePos().method_10215() - particle.getZ();
        float baseAngle = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        // This is a sum of square roots, not a true distance: offsets of 4 and 1 give 2 + 1 = 3.
        double distXZ = Math.sqrt(Math.abs(dx)) + Math.sqrt(Math.abs(dz));

        float angle;

        for(angle = baseAngle; angle < -180.0F; angle += 360.0F) {
        }

        for(; angle >= 180.0F; angle -= 360.0F) {
        }

        // Older particles are pulled further in
        double grab = 2 + (particle.getAge() / 75F);

        // spin slower if far away from the source
        if (distXZ > 2) grab *= 10D / distXZ;

        // Repelling sources turn the angle by -150 instead of 75, which points the push the other
        // way around the source.
        angle += (isRepelling() ? -150 : 75) + grab - 0.4;

        float cosA = (float)Math.cos((-angle * 0.01745329F - 3.1415927F));
        float sinA = (float)Math.sin((-angle * 0.01745329F - 3.1415927F));

        // update motion
        float moveScale = isStage5() ? 0.2F : 0.1F;

        float moveX =  cosA * moveScale;
        float moveZ = sinA * moveScale;

        particle.motionX += -moveX;
        particle.motionZ += moveZ;
        // Unlike the cloud rotator, vertical motion is added to each call, so particles keep
        // rising.
        particle.motionY += 0.01F;
    }

    private boolean isRepelling() {
        // Info 2 and 3 repel; info 1 and 3 are stage 5, so info 3 sets both flags and info 0 sets
        // neither.
        return source.getInfo() == 2 || source.getInfo() == 3;
    }

    private boolean isStage5() {
        return source.getInfo() == 1 || source.getInfo() == 3;
    }
}
