/*
 * Holds the client's weather state in shared static fields and turns it into rendering values.
 * These values are wind vectors for particles, ambient effect particles around the camera, sky and
 * fog colours, a sky-light multiplier and default tornado particle colours. The tornado source
 * maps are read by the closest-tornado searches, which feed the particle wind vector. The
 * transition tick counters and stormStage drive the colour blends, each counter measured against a
 * fixed length of 50 or 80. None of these methods writes the weather fields, so callers must
 * update them before the getters give anything but their initial values.
 */
package net.jaltevia.global.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core.SimpleParticleSource;
import net.jaltevia.storm.source.TornadoParticleSource;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class ClientGlobal
{
    //Particle sources of the active tornadoes, by id.
    public static Map<UUID,TornadoParticleSource> activeTornadoSources = new HashMap<>();
    //Particle sources of player-made tornadoes, by id.
    public static Map<UUID,SimpleParticleSource> activePlayerTornadoSources = new HashMap<>();

    /**
     * Treated as degrees: getWindMovementVectorForParticle converts windAngle + 90 to radians, and
     * windStrength scales the horizontal step.
     */
    public static float windAngle = 0.0f;
    public static float windStrength = 0.0f;

    public static boolean windy = false;
    public static boolean gusty = false;
    public static boolean downpour = false;
    public static boolean severeStorm = false;
    /**
     * Both counters are measured against 50 by the severe storm and downpour colour methods. At 0
     * or below the caller's colour is kept, and at 50 or above the end colour is used.
     */
    public static short severeStormTransitionTicks = 0;
    public static short downpourTransitionTicks = 0;

    /**
     * Picks the severe storm sky colour, fog colour and sky-light factor. Only stages 1 to 3
     * change colours; every stage changes the light factor.
     */
    public static byte stormStage = 0;
    public static boolean stormDying = false;
    public static float stormIntensity = 0.0f;
    public static int rainTime = 0;

    public static boolean gale = false;
    /**
     * Blends over 80 ticks for the gale colours but over 50 in getSkyLightAdjustment.
     */
    public static short galeTransitionTicks = 0;

    public static boolean ghastlyGale = false;

    public static class_5321<class_1937> CURRENT_WORLD_KEY = null;

    public static boolean clientOutdoors = false;

    public static byte customTornadoSwitchType = 0;

    public static boolean isTornadoActive()
    {
        return !activeTornadoSources.isEmpty();
    }

    /**
     * Distances are truncated to int before comparing, so 10.2 and 10.9 count as equal and
     * whichever entry comes first in iteration keeps the spot. An empty map returns null.
     */
    public static TornadoParticleSource getClosestTornado(class_243 position)
    {
        int closest = Integer.MAX_VALUE;
        TornadoParticleSource closestSource = null;

        for(UUID id : activeTornadoSources.keySet())
        {
            class_243 vec = activeTornadoSources.get(id).getEmitter();

            int dist = (int)Utils.distanceXYZ(position, vec);
            if(dist < closest)
            {
                closest = dist;
                closestSource = activeTornadoSources.get(id);
            }
        }

        return closestSource;
    }

    /**
     * Same search by coordinates, then an inclusive cutoff on the truncated distance: with within
     * 64, a tornado at 64.7 (truncated to 64) is returned and one at 65.0 is not.
     */
    public static TornadoParticleSource getClosestTornado(double x, double y, double z, int within)
    {
        int closest = Integer.MAX_VALUE;
        TornadoParticleSource closestSource = null;

        for(UUID id : activeTornadoSources.keySet())
        {
            class_243 vec = activeTornadoSources.get(id).getEmitter();

            int dist = (int)Utils.distanceXYZ(x,y,z, vec);
            if(dist < closest)
            {
                closest = dist;
                closestSource = activeTornadoSources.get(id);
            }
        }

        if(closest > within)
        {
            return null;
        }

        return closestSource;
    }

    /**
     * Movement for a wind-driven particle: towards a wind manipulator if one applies,
     * none outside the overworld, towards the closest tornado if any, otherwise along the wind.
     */
    public static Vector3f getWindMovementVectorForParticle(class_638 world, class_243 particle, @Nullable WindManipulator knownManipulator, boolean checkForManipulation)
    {
        // With checkForManipulation false, any known manipulator is ignored. With it true and none
        // passed, Global.getPlayerForManipulation looks one up for this particle.
        WindManipulator manipulator = !checkForManipulation ? null : knownManipulator == null ? Global.getPlayerForManipulation(world, particle) : knownManipulator;
        // Checked before the world test, so a manipulator affects particles in any world. Its
        // vector is the tornado one doubled, giving a 0.12 horizontal scale and a 0.024 rise.
        if(manipulator != null)
        {
            class_243 v = manipulator.getManipulationPosition().method_1020(particle).method_1029();
            Vector3f vec = new Vector3f((float)v.field_1352 * 0.06F, 0.012f, (float)v.field_1350 * 0.06F);
            return vec.mul(2.0f);
        }

        if(world.method_27983() != class_1937.field_25179)
        {
            return new Vector3f(0, 0, 0);
        }

        if(!activeTornadoSources.isEmpty() && particle != null)
        {
            TornadoParticleSource source = getClosestTornado(particle);
            class_243 closestTornado = source.getEmitter();

            // If the closest tornado has no emitter position, the particle falls through to the
            // plain wind vector.
            if(closestTornado != null)
            {
                class_243 v = closestTornado.method_1020(particle).method_1029();
                return new Vector3f((float)v.field_1352 * 0.06F, 0.012f, (float)v.field_1350 * 0.06F);
            }
        }

        // The +90 offset rotates the heading: windAngle 0 with strength 0.1 gives moveX about 0
        // and moveZ 0.1, while windAngle 90 gives moveX -0.1 and moveZ about 0.
        double radians = Math.toRadians(windAngle + 90);

        double moveX = windStrength * Math.cos(radians);
        double moveZ = windStrength * Math.sin(radians);
        // Constant downward drift that does not depend on windStrength, so particles still sink
        // when the wind is calm.
        double yFall = -0.012000000104308128D;

        return new Vector3f((float)moveX, (float)yFall, (float)moveZ);
    }

    /**
     * Makes particleCount attempts over an 11 by 11 square centred on the camera column, 12 above
     * the camera. Attempts that are skipped or rejected spawn nothing, so particleCount is an
     * upper bound.
     */
    public static void renderEventFX(class_2394 effect, class_310 client, int particleCount)
    {
        class_638 world = client.field_1687;

        if(world == null)
        {
            return;
        }

        class_5819 random = world.field_9229;
        class_243 camera = client.field_1773.method_19418().method_19326();

        int radius = 5;

        // Casting truncates toward zero, so a negative camera coordinate such as -3.7 becomes -3.
        int x = (int)camera.field_1352;
        int y = (int)camera.field_1351 + 12;
        int z = (int)camera.field_1350;

        // One mutable position is reused for every attempt instead of building a new one per
        // particle.
        class_2338.class_2339 pos = new class_2338(x,y,z).method_25503();

        for(int i = 0; i < particleCount; ++i)
        {
            int xx = x + random.method_43048(radius * 2 + 1) - radius;
            int zz = z + random.method_43048(radius * 2 + 1) - radius;

            pos.method_10103(xx,y,zz);

            double dx = x - xx;
            double dz = z - zz;

            double dist = Math.sqrt(dx * dx + dz * dz);
            // Skips offsets near the centre column. The integer offsets (0,0), (1,0), (0,1) and
            // (1,1), at most about 1.41 away, are rejected, while (2,0) is kept.
            if(dist < 2)
            {
                continue;
            }

            // Spawns only where both world checks on this position pass. The spawn point adds
            // random.method_43057() to x and z and keeps the raised y.
            if(world.method_8520(pos) && world.method_8320(pos).method_26215())
            {
                client.field_1713.method_3056(effect, xx + random.method_43057(), y, zz + random.method_43057(), 0.0, 0.0, 0.0);
            }
        }
    }

    public static int getSevereStormSkyColor(int startColor)
    {
        if(severeStormTransitionTicks <= 0)
        {
            return startColor;
        }

        int endColor = 6779267;

        // At 50 ticks or more the stage colour replaces endColor. The blend below always aims at
        // endColor, so stages 1 to 3 switch colour at tick 50 rather than fading into it.
        if(severeStormTransitionTicks >= 50)
        {
            return getSkyColorForStages(endColor);
        }

        return Utils.interpolateColor(startColor, endColor, severeStormTransitionTicks, 50);
    }

    public static int getSevereStormFogColor(int startColor)
    {
        if(severeStormTransitionTicks <= 0)
        {
            return startColor;
        }

        int endColor = 8228255;

        if(severeStormTransitionTicks >= 50)
        {
            // The fog switch has no stage 1 case, so stage 1 keeps endColor here while the sky
            // already takes its stage colour.
            return getFogColorForStages(endColor);
        }

        return Utils.interpolateColor(startColor, endColor, severeStormTransitionTicks, 50);
    }

    private static int getSkyColorForStages(int basic)
    {
        switch (stormStage)
        {
            case 1:
                return 4214112;
            case 2:
                return 1910060;
            case 3:
                return 856080;
            default:
                return basic;
        }
    }

    private static int getFogColorForStages(int basic)
    {
        switch (stormStage)
        {
            case 2:
                return 6781058;
            case 3:
                return 4214112;
            default:
                return basic;
        }
    }

    public static int getDownpourFogColor(int startColor)
    {
        if(downpourTransitionTicks <= 0)
        {
            return startColor;
        }

        int endColor = 8106495;

        if(downpourTransitionTicks >= 50)
        {
            // Unlike the severe storm colours there is no stage lookup, so a finished transition
            // always gives endColor.
            return endColor;
        }

        return Utils.interpolateColor(startColor, endColor, downpourTransitionTicks, 50);
    }

    public static int getGaleSkyColor(int startColor)
    {
        if(galeTransitionTicks <= 0)
        {
            return startColor;
        }

        int endColor = 10136257;

        // There is no clamp at 80, so ticks beyond 80 go straight to Utils.interpolateColor.
        return Utils.interpolateColor(startColor, endColor, galeTransitionTicks, 80);
    }

    public static int getGaleFogColor(int startColor)
    {
        if(galeTransitionTicks <= 0)
        {
            return startColor;
        }

        int endColor = 10395294;

        return Utils.interpolateColor(startColor, endColor, galeTransitionTicks, 80);
    }

    public static float getSkyLightAdjustment()
    {
        float adjustment = 1.0f;

        if(severeStorm)
        {
            // Stage 0 gives 0.85, 1 gives 0.75, 2 gives 0.65, and any other value, 3 or otherwise,
            // gives 0.55.
            adjustment = stormStage == 0 ? 0.85f : stormStage == 1 ? 0.75f : stormStage == 2 ? 0.65f : 0.55f;
        }

        if(gale)
        {
            // Gale replaces the storm value, blending it with 0.3 by galeTransitionTicks over 50, a
            // different divisor from the one the gale colours use.
            return class_3532.method_16439((float)galeTransitionTicks / 50, adjustment, 0.3f);
        }

        return adjustment;
    }

    public static Vector3f getDefaultTornadoParticleColor(TornadoParticleSource source, class_5819 random, boolean forCloud)
    {
        // Demon tornadoes stay black even for clouds, because this returns before the cloud
        // darkening.
        if(source.isDemon())
        {
            return new Vector3f(0,0,0);
        }

        Vector3f color;
        // Custom colours apply only to tornado type 5 or above with colorOverride set. For clouds,
        // cloudColorOverride must be set as well.
        if(source.getTornadoType() >= 5 && ClientCustomTornadoConfig.getColorOverride() && (!forCloud || ClientCustomTornadoConfig.getCloudColorOverride()))
        {
            color = ClientCustomTornadoConfig.getColors();
        }
        else
        {
            float randomFloat = random.method_43057() * 0.3F;
            float baseBright = 0.77F;
            // A grey of 0.77 plus random.method_43057() scaled by 0.3, capped at 1. A scaled roll
            // of 0.2 gives 0.97, and any sum above 1 becomes 1.
            float finalBright = Math.min(1F, baseBright + randomFloat);

            color = new Vector3f(finalBright, finalBright, finalBright);
        }

        if(forCloud)
        {
            // JOML's sub changes the vector in place, but both branches hold a freshly built
            // vector, so no stored colour is altered. A grey of 0.97 becomes 0.87, and the 0.1
            // override defaults become 0.0.
            return color.sub(0.1f, 0.1f, 0.1f);
        }

        return color;
    }
}
