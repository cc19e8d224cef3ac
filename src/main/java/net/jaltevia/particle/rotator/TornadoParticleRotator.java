/*
 * Prepares and moves tornado funnel particles and wind particles on the client. prepare sets their
 * colour, scale, starting angles, gravity and collision, choosing values by whether the particle
 * is wind, by tornado type and by a special colour value. rotate runs each call on a live
 * particle: it nudges angleY, fades the particle in and out, grows non-wind particles by type and
 * age, and, while the source is not removed, spins it. spinAroundSource then adds horizontal grab
 * and vertical lift to the particle's motion, scaled by a resistance that rises with age.
 */
package net.jaltevia.particle.rotator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.particle.StormParticle;
import net.jaltevia.particle.TornadoParticle;
import net.jaltevia.particle.TornadoWindParticle;
import net.jaltevia.particle.rotator.base.StormParticleRotator;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class TornadoParticleRotator extends StormParticleRotator {
  public TornadoParticleRotator(TornadoParticleSource source) {
    super(source);
  }

  @Override
  public void prepare(StormParticle particle, boolean wind) {
    class_5819 random = particle.getWorld().method_8409();
    // Small type 5 storms, at 0.55 scaling or below, use shorter values throughout this class,
    // both here and in rotate's fade length.
    boolean shortStormH = getSource().getTornadoType() == 5 && ClientCustomTornadoConfig.getScaling() <= 0.55F;

    if (wind) {

      particle.setScale(0.8F + 0.4F * random.method_43057());

      if (shortStormH) {
        // Wind particles get a random range starting at 10 for small storms and at 40 otherwise.
        particle.method_3077(10 + random.method_43048(20));
      }
      else {
        particle.method_3077(40 + random.method_43048(50));
      }

      particle.method_3084(1F, 1F, 1F);
    }
    else {
      // Funnel particles get a fixed 50 or 100 with no random part.
      particle.method_3077(shortStormH ? 50 : 100);
      Vector3f colors = ClientGlobal.getDefaultTornadoParticleColor(source, random, false);
      TornadoEntity.TornadoColor color = TornadoEntity.TornadoColor.get(particle.getSpecialColorValue());

      if (color != null) {
        if (color == TornadoEntity.TornadoColor.UNIQUE_FLARE) {
          // When the default colour is at 1 or above in all three channels, UNIQUE_FLARE picks
          // three independent random channels, each passed through method_15363 with bounds 0.1
          // and 1. Otherwise it raises each channel by 0.2 under the same bounds.
          if (colors.x >= 1 && colors.y >= 1 && colors.z >= 1) {
            colors.set(class_3532.method_15363(random.method_43057(), 0.1F, 1F), class_3532.method_15363(random.method_43057(), 0.1F, 1F),
                    class_3532.method_15363(random.method_43057(), 0.1F, 1F));
          }
          else {
            colors.set(class_3532.method_15363(colors.x + .2F, 0.1F, 1F), class_3532.method_15363(colors.y + .2F, 0.1F, 1F),
                    class_3532.method_15363(colors.z + .2F, 0.1F, 1F));
          }
        }
        else {
          Vector3f testColors = TornadoEntity.tornadoColors.get(color);

          if (color == TornadoEntity.TornadoColor.FIRE && testColors != null) {
            // A copy, so the table's FIRE colour stays as it is
            testColors = new Vector3f(testColors);
            colors = testColors;
            // Red is the FIRE red moved by up to 0.2 either way, then bounded to 0.7 through 1.
            // Green is a fresh random value scaled by 0.5, and blue is kept from FIRE.
            float r = random.method_43057() * 0.2F * (random.method_43056() ? -1 : 1);
            r += colors.x;
            r = class_3532.method_15363(r, 0.7F, 1F);
            float g = random.method_43057() * 0.5F;
            colors.set(r, g, colors.z);
          }

          // For any other colour, the table's entry replaces the default when it exists; a missing
          // entry keeps the default colour.
          colors = testColors != null ? testColors : colors;
        }
      }

      particle.method_3084(colors.x, colors.y, colors.z);
      particle.setScale(0.04F);
    }

    // angleX always starts at -30 or below, lowered further by two random draws.
    particle.angleY = random.method_43048(360);
    particle.angleX = -30 - random.method_43057() - random.method_43048(8);
    particle.angleZ = random.method_43048(50) - random.method_43048(50);
    particle.setGravity(0.01F);
    particle.setnoClip(false);
  }

  @Override
  public void rotate(StormParticle particle) {
    // The cast makes TornadoParticle a precondition: any other StormParticle passed here throws
    // ClassCastException.
    TornadoParticle tornadoParticle = (TornadoParticle) particle;
    boolean wind = tornadoParticle instanceof TornadoWindParticle;
    if (!tornadoParticle.isDead()) {
      if (tornadoParticle.rotateZ) {
        // Particles flagged rotateZ turn the other way, by 0.1 per call.
        tornadoParticle.angleY -= 0.1D;
      }
      else {
        tornadoParticle.angleY += 0.1D;
      }

      float ticksFade = source.getTornadoType() == 5 && ClientCustomTornadoConfig.getScaling() <= 0.55F ? 2F : 20F;

      // Fade in: with ticksFade 20, age 10 gives 10/20 = 0.5, passed to method_15363 with bounds 0
      // and maxA.
      if (tornadoParticle.getAge() < ticksFade) {
        // Wind particles take their upper bound from the special colour value, so 7 gives 0.7;
        // funnel particles stop at 0.9.
        float maxA = wind ? tornadoParticle.getSpecialColorValue() / 10F : 0.9F;
        tornadoParticle.method_3083(class_3532.method_15363(tornadoParticle.getAge() / ticksFade, 0.0F, maxA));
      }
      else {
        // Fade out covers the last ticksFade ticks before method_3082(); demon sources skip it.
        // With method_3082() at 100 and age 90, count is 10 and val is (20 - 10) / 20 = 0.5.
        if (!source.isDemon() && tornadoParticle.getAge() > tornadoParticle.method_3082() - ticksFade) {
          float count = tornadoParticle.getAge() - (tornadoParticle.method_3082() - ticksFade);
          float val = (ticksFade - count) / ticksFade;
          tornadoParticle.method_3083(val);
        }
      }

      if (!wind) {
        // The funnel shape variant comes from the lowest bit of the source UUID's most significant
        // bits, so a given source always keeps the same variant.
        boolean isClassicShape = (source.getUuid().getMostSignificantBits() & 0x1) == 0;
        float inc = 0.1F;
        // Growth per call starts at 0.1 and gains extra amounts in age windows for each type; any
        // type not listed grows by 0.1 only. The windows are strict, so boundary ages such as
        // exactly 30 fall outside them. For type 2 at age 45, 0.25 and 0.25 are added, giving 0.6,
        // while age 30 gets 0.1.
        switch(source.getTornadoType()) {
          case 0:
            inc += particle.getAge() > 30 && particle.getAge() < 80 ? 0.1F : 0F;
            break;
          case 1:
            inc += particle.getAge() > 40 && particle.getAge() < 50 ? 0.15F : 0F;
            if (particle.getAge() > 10 && particle.getAge() < 20) {
              inc += 0.1F;
            }
            if (particle.getAge() > 50 && particle.getAge() < 65) {
              inc += !isClassicShape ? 0.43F : 0.3F;
            }
            break;
          case 2:
            inc += particle.getAge() > 30 && particle.getAge() < 53 ? 0.25F : 0F;
            if (isClassicShape && particle.getAge() < 5) {
              inc += 0.15F;
            }
            if (particle.getAge() > 10 && particle.getAge() < 30) {
              inc += 0.1F;
            }
            if (particle.getAge() > 30 && particle.getAge() < 40) {
              inc += 0.1F;
            }
            if (particle.getAge() > 40 && particle.getAge() < 50) {
              inc += 0.25F;
            }
            break;
          case 3:
            inc += particle.getAge() > 30 && particle.getAge() < 53 ? 0.2F : 0F;
            if (!isClassicShape && particle.getAge() < 10) {
              inc += 0.3F;
            }
            if (particle.getAge() > 10 && particle.getAge() < 30) {
              inc += 0.2F;
            }
            if (particle.getAge() > 40 && particle.getAge() < 50) {
              inc += 0.15F;
            }
            break;
          case 4:
            inc += particle.getAge() > 30 && particle.getAge() < 53 ? 0.3F : 0F;
            if (particle.getAge() < 10) {
              inc += 0.12F;
            }
            if (particle.getAge() > 10 && particle.getAge() < 30) {
              inc += 0.25F;
            }
            if (particle.getAge() > 40 && particle.getAge() < 50) {
              inc += isClassicShape ? 0.3F : 0.25F;
            }
            break;
          case 5:
            // Type 5 takes its growth amounts from the client config instead of fixed numbers.
            float baseIncrease = ClientCustomTornadoConfig.getBaseParticleSizeIncrease();
            float bottomIncrease = ClientCustomTornadoConfig.getBottomParticleSizeIncrease();
            float midIncrease = ClientCustomTornadoConfig.getMidParticleSizeIncrease();
            float topIncrease = ClientCustomTornadoConfig.getTopParticleSizeIncrease();
            inc += particle.getAge() > 30 && particle.getAge() < 53 ? baseIncrease : 0F;
            if (particle.getAge() < 10) {
              inc += bottomIncrease;
            }
            if (particle.getAge() > 10 && particle.getAge() < 30) {
              inc += midIncrease;
            }
            if (particle.getAge() > 40 && particle.getAge() < 50) {
              inc += topIncrease;
            }
            break;
        }

        tornadoParticle.setScale(tornadoParticle.getScale() + inc);
      }

      // Spinning stops once the source is removed, but the fading and growth above still run.
      if (!source.isRemoved()) {
        spin(tornadoParticle);
      }
    }
  }

  private void spin(StormParticle particle) {
    double dx = this.getSourcePos().method_10216() - particle.getX();
    double dz = this.getSourcePos().method_10215() - particle.getZ();
    // Faces the particle along its bearing to the source before the motion is applied.
    float ang = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
    ang -= 90.0F;
    particle.angleY = ang;

    spinAroundSource(particle);
  }

  private void spinAroundSource(StormParticle particle) {
    // Without stats the particle keeps its current motion.
    if (getStats() == null) return;

    double maxHeight = 60.0D;
    double radius = 10.0D;

    byte type = getSource().getTornadoType();

    // Types above 4 use the config scaling, and types 3 and 4 use fixed values; types 0 to 2 keep
    // the stats value.
    double scaling = type > 4 ? ClientCustomTornadoConfig.getScaling() : getStats().scaling;

    if (type == 4) {
      scaling = 2.7F;
    }
    if (type == 3) {
      scaling = 2.2F;
    }

    double dx = this.getSourcePos().method_10216() - particle.getX();
    double dz = this.getSourcePos().method_10215() - particle.getZ();
    double distY = particle.getY() - this.getSourcePos().method_10214();

    // A particle below the source is treated as 1 block up. Heights are capped at 60, so the
    // height factor below stays between 0 and 1.
    if (distY < 0.0D) {
      distY = 1.0D;
    }
    if (distY > maxHeight) {
      distY = maxHeight;
    }

    float baseAngle = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
    // The remainder keeps the angle within one turn, and one correction brings it into [-180,
    // 180).
    float angle = baseAngle % 360.0F;
    if (angle >= 180.0F) {
      angle -= 360.0F;
    } else if (angle < -180.0F) {
      angle += 360.0F;
    }
    double distXZ = Math.sqrt(Math.abs(dx)) + Math.sqrt(Math.abs(dz));

    // Intensity falls with height and resistance. A funnel particle at age 0 has resistance 5, so
    // at distY 30 it gets 10/5 * 0.5 = 1.
    double intensity = 10F / getParticleResistance(particle) * (Math.abs(maxHeight - distY) / maxHeight);
    float liftY = 0F;
    // Lift is liftSpeed divided by half the resistance, so liftSpeed * 0.4 at age 0 for funnel
    // particles, and it is later scaled by strength / 100.
    liftY += getStats().liftSpeed / (getParticleResistance(particle) / 2F);

    if (distXZ > 5) {
      // Beyond a distXZ of 5, intensity is scaled by 10 / distXZ, so it halves at distXZ 20.
      intensity *= radius / distXZ;
    }

    float grabSpeed = source.getStats().grabSpeed;

    if (type > 4) {
      grabSpeed = ClientCustomTornadoConfig.getGrabSpeed();
    }

    // Spout sources skip the per-type shaping and keep the plain intensity and grab speed.
    if (!source.isSpout()) {
      boolean isClassicShape = (source.getUuid().getMostSignificantBits() & 0x1) == 0;

      // Negative intensity offsets shape each funnel type. Dividing grabSpeed slows the grab for
      // young particles.
      switch(type) {
        case 1:
          if (!source.isDemon()) {
            intensity += isClassicShape ? -16D : -22D;
            if (particle.getAge() < 30) {
              grabSpeed /= isClassicShape ? 1.8D : 2.2D;
            }
          }
          else {
            // Demon type 1 sources are shaped differently: a small offset while young and a faster
            // grab below age 30.
            intensity += particle.getAge() < 60 ? -3D : 0D;
            if (particle.getAge() < 30) {
              grabSpeed *= 1.2D;
            }
          }
          break;
        case 2:
          intensity += isClassicShape ? -26D : -33D;
          if (particle.getAge() < 30) {
            grabSpeed /= isClassicShape ? 1.4D : 1.8F;
          }
          break;
        case 3:
          intensity += -30D;
          if (particle.getAge() < 20) {
            grabSpeed /= isClassicShape ? 2F : 1.3F;
          }
          else if (particle.getAge() > 20) {
            // For types 3 and 4 the offset added after age 20 cancels the earlier negative one,
            // and age exactly 20 gets neither change.
            intensity += 30D;
          }
          break;
        case 4:
          intensity += isClassicShape ? -30 : -45D;
          if (particle.getAge() < 20) {
            grabSpeed /= 2F;
          }
          else if (particle.getAge() > 20) {
            intensity += isClassicShape ? 30 : 45D;
          }
          break;
        case 5:
          short funnelWidth = ClientCustomTornadoConfig.getFunnelWidth();
          byte funnelPointedness = ClientCustomTornadoConfig.getFunnelPointedness();
          float funnelTightening = funnelWidth * (ClientCustomTornadoConfig.getFunnelTightening() * 1.2F);
          intensity += -funnelWidth;
          if (particle.getAge() < 30) {
            // Type 5 divides the grab by the pointedness only below age 30; age exactly 30 gets
            // neither branch.
            grabSpeed /= funnelPointedness;
          }
          else if (particle.getAge() > 30) {
            intensity += funnelTightening;
          }
          break;
      }
    }

    // The angle grows by 75 plus intensity minus ten times the scaling, so type 3 loses 22 degrees
    // and type 4 loses 27.
    angle += 75D + intensity - (10F * scaling);

    float rx = (float)Math.cos((-angle * 0.01745329F - 3.1415927F));
    float rz = (float)Math.sin((-angle * 0.01745329F - 3.1415927F));

    // The sign on grabSpeed is flipped for X only, the same pairing the cloud rotator uses on
    // cosine and sine.
    float moveX = rx * -grabSpeed;
    float moveZ = rz * grabSpeed;

    liftY *= getSource().getStrength() / 100F;

    particle.motionX += moveX;
    particle.motionZ += moveZ;
    particle.motionY += liftY;
  }

  /** Determines the amount of resistance to movement. The higher the value, the more it dampens the movement.
   * @param particle Particle to determine resistance for.
   * @return Calculated resistance for the specified tornado particle.
   */
  private float getParticleResistance(StormParticle particle) {
    // Wind particles start with much less resistance (1.4 against 5.0), so they move more. Both
    // kinds gain 1 per 200 ticks of age, so a funnel particle at age 200 has 6.0.
    boolean windNotPoof = particle instanceof TornadoWindParticle;

    if (windNotPoof) {
      return (1.4F + (particle.getAge() / 200F));
    }
    else {
      return (5.0F + (particle.getAge() / 200F));
    }
  }
}
