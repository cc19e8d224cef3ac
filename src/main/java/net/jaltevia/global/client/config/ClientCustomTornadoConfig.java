/*
 * Keeps the client's custom tornado settings as static fields with plain getters and setters, plus
 * a few values derived from them. The particle radius level maps to a radius, and that radius to a
 * search range. The pull type picks a grab speed from the WeatherClassic stage configs. The rip
 * and pull types are reported with or without their higher "bonus" values. getColors supplies the
 * override colour that ClientGlobal.getDefaultTornadoParticleColor uses for tornado type 5 and
 * above.
 */
package net.jaltevia.global.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.WeatherClassic;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class ClientCustomTornadoConfig
{
    //********Universal********
    public static boolean USING_ALT = false;
    public static short speed = 0;
    public static byte ripType = 1;
    /**
     * Defaults to 20 * 60 = 1200.
     */
    public static short time = 20 * 60;
    public static byte pullType = 1;
    /**
     * Defaults to -1, and getDestructionLvlOverride returns the stored value as is.
     */
    public static byte destructionLvlOverride = -1;
    public static boolean chasePlayers = false;
    public static float dispellerResistance = 0.0f;
    public static short extraParticleInterval = 20;
    public static byte extraParticleDistance = 8;
    public static boolean createClouds = true;
    public static boolean colorOverride = false;
    public static boolean cloudColorOverride = false;
    /**
     * Read through getColors. With the 0.1 defaults, ClientGlobal's cloud darkening of 0.1 brings
     * the cloud colour to 0.0.
     */
    public static float red = 0.1f, green = 0.1f, blue = 0.1f;

    //********Spawning********
    public static boolean takeSurroundingColor = true;
    public static int soundDist = 50;
    public static byte passiveSoundType = 1;
    /**
     * Read by getTornadoParticleRadiusFromLvl and getTornadoParticleFindRangeFromLvl. The default
     * level 1 gives radius 2 and find range 14.
     */
    public static byte particleRadiusLvl = 1;

    //********Funnel********
    public static short funnelWidth = 14;
    public static byte funnelPointedness = 2;
    public static float funnelTightening = 0.0f;
    public static float scaling = 1.2f;

    //********Particle********
    public static byte particleCount = 8;
    public static float baseParticleSizeIncrease = 0.15f;
    public static float bottomParticleSizeIncrease = 0.0f;
    public static float midParticleSizeIncrease = 0.0f;
    public static float topParticleSizeIncrease = 0.0f;

    //********Spawn********
    public static byte biomeLockType = 0;
    public static float spawnPercent = 0.0f;
    public static byte weatherEventType = 0;

    public static float getDispellerResistance()
    {
        return dispellerResistance;
    }

    public static float getSpawnPercent()
    {
        return spawnPercent;
    }

    public static byte getWeatherEventType()
    {
        return weatherEventType;
    }

    public static byte getBiomeLockType()
    {
        return biomeLockType;
    }

    public static byte getPassiveSoundType()
    {
        return passiveSoundType;
    }

    public static int getSoundDist()
    {
        return soundDist;
    }

    public static boolean getTakeSurroundingColor()
    {
        return takeSurroundingColor;
    }

    public static boolean getChasePlayers()
    {
        return chasePlayers;
    }

    public static short getFunnelWidth()
    {
        return funnelWidth;
    }

    public static byte getFunnelPointedness()
    {
        return funnelPointedness;
    }

    public static float getFunnelTightening()
    {
        return funnelTightening;
    }

    public static short getSpeed()
    {
        return speed;
    }

    public static byte getParticleRadiusLvl()
    {
        return particleRadiusLvl;
    }

    //Without the bonus, rip types above 4 fall back to 4 (type 7 to 1).
    public static byte getRipType(boolean includeBonus)
    {
        // Values of 4 or less, negatives included, pass through unchanged. With the bonus
        // excluded, 6 becomes 4 and 7 becomes 1, while getRipType(true) returns 6 or 7 as stored.
        return includeBonus ? ripType : ripType > 4 ? ripType == 7 ? (byte)1 : (byte)4 : ripType;
    }

    public static short getTime()
    {
        return time;
    }

    public static float getScaling()
    {
        return scaling;
    }

    //Without the bonus, pull types above 4 fall back to 0.
    public static byte getPullType(boolean includeBonus)
    {
        // Values of 4 or less pass through. With includeBonus false a stored 5 gives 0, but
        // getGrabSpeed asks with the bonus and so still sees 5.
        return includeBonus ? pullType : pullType > 4 ? (byte)0 : pullType;
    }

    public static short getExtraParticleInterval()
    {
        return extraParticleInterval;
    }

    public static byte getExtraParticleDistance()
    {
        return extraParticleDistance;
    }

    public static boolean getCreateClouds()
    {
        return createClouds;
    }

    public static boolean getColorOverride()
    {
        return colorOverride;
    }

    public static boolean getCloudColorOverride()
    {
        return cloudColorOverride;
    }

    public static byte getDestructionLvlOverride()
    {
        return destructionLvlOverride;
    }

    public static Vector3f getColors()
    {
        // A new vector on each call, so a caller that changes it in place, as ClientGlobal does
        // for clouds, leaves red, green and blue untouched.
        return new Vector3f(red, green, blue);
    }

    public static byte getParticleCount()
    {
        return particleCount;
    }

    public static float getBaseParticleSizeIncrease()
    {
        return baseParticleSizeIncrease;
    }

    public static float getBottomParticleSizeIncrease()
    {
        return bottomParticleSizeIncrease;
    }

    public static float getMidParticleSizeIncrease()
    {
        return midParticleSizeIncrease;
    }

    public static float getTopParticleSizeIncrease()
    {
        return topParticleSizeIncrease;
    }

    /**
     * The setters store values without range checks. An out-of-range level or type lands in the
     * default branch of the lookups below; for example, particleRadiusLvl 12 gives radius 2.
     */
    public static void setDispellerResistance(float res)
    {
        ClientCustomTornadoConfig.dispellerResistance = res;
    }

    public static void setSpawnPercent(float spawn)
    {
        ClientCustomTornadoConfig.spawnPercent = spawn;
    }

    public static void setBiomeLockType(byte b)
    {
        ClientCustomTornadoConfig.biomeLockType = b;
    }

    public static void setWeatherEventType(byte b)
    {
        ClientCustomTornadoConfig.weatherEventType = b;
    }

    public static void setPassiveeSoundType(byte b)
    {
        ClientCustomTornadoConfig.passiveSoundType = b;
    }

    public static void setSoundDist(int d)
    {
        ClientCustomTornadoConfig.soundDist = d;
    }

    public static void setTakeSurroundingColor(boolean surroundingColor)
    {
        ClientCustomTornadoConfig.takeSurroundingColor = surroundingColor;
    }

    public static void setChasePlayers(boolean chase)
    {
        ClientCustomTornadoConfig.chasePlayers = chase;
    }

    public static void setDestructionLvlOverride(byte lvl)
    {
        ClientCustomTornadoConfig.destructionLvlOverride = lvl;
    }

    public static void setSpeed(short speed)
    {
        ClientCustomTornadoConfig.speed = speed;
    }

    public static void setRipType(byte ripType)
    {
        ClientCustomTornadoConfig.ripType = ripType;
    }

    public static void setTime(short time)
    {
        ClientCustomTornadoConfig.time = time;
    }

    public static void setPullType(byte pullType)
    {
        ClientCustomTornadoConfig.pullType = pullType;
    }

    public static void setScaling(float scaling)
    {
        ClientCustomTornadoConfig.scaling = scaling;
    }

    public static void setExtraParticleInterval(short extraParticleInterval)
    {
        ClientCustomTornadoConfig.extraParticleInterval = extraParticleInterval;
    }

    public static void setExtraParticleDistance(byte extraParticleDistance)
    {
        ClientCustomTornadoConfig.extraParticleDistance = extraParticleDistance;
    }

    public static void setCreateClouds(boolean createClouds)
    {
        ClientCustomTornadoConfig.createClouds = createClouds;
    }

    public static void setColorOverride(boolean colorOverride)
    {
        ClientCustomTornadoConfig.colorOverride = colorOverride;
    }

    public static void setCloudColorOverride(boolean cloudColorOverride)
    {
        ClientCustomTornadoConfig.cloudColorOverride = cloudColorOverride;
    }

    public static void setRed(float red)
    {
        ClientCustomTornadoConfig.red = red;
    }

    public static void setGreen(float green)
    {
        ClientCustomTornadoConfig.green = green;
    }

    public static void setBlue(float blue)
    {
        ClientCustomTornadoConfig.blue = blue;
    }

    public static void setParticleRadiusLvl(byte particleRadiusLvl)
    {
        ClientCustomTornadoConfig.particleRadiusLvl = particleRadiusLvl;
    }

    public static void setFunnelWidth(short funnelWidth)
    {
        ClientCustomTornadoConfig.funnelWidth = funnelWidth;
    }

    public static void setFunnelPointedness(byte funnelPointedness)
    {
        ClientCustomTornadoConfig.funnelPointedness = funnelPointedness;
    }

    public static void setFunnelTightening(float funnelTightening)
    {
        ClientCustomTornadoConfig.funnelTightening = funnelTightening;
    }

    public static void setParticleCount(byte particleCount)
    {
        ClientCustomTornadoConfig.particleCount = particleCount;
    }

    public static void setBaseParticleSizeIncrease(float baseParticleSizeIncrease)
    {
        ClientCustomTornadoConfig.baseParticleSizeIncrease = baseParticleSizeIncrease;
    }

    public static void setBottomParticleSizeIncrease(float bottomParticleSizeIncrease)
    {
        ClientCustomTornadoConfig.bottomParticleSizeIncrease = bottomParticleSizeIncrease;
    }

    public static void setMidParticleSizeIncrease(float midParticleSizeIncrease)
    {
        ClientCustomTornadoConfig.midParticleSizeIncrease = midParticleSizeIncrease;
    }

    public static void setTopParticleSizeIncrease(float topParticleSizeIncrease)
    {
        ClientCustomTornadoConfig.topParticleSizeIncrease = topParticleSizeIncrease;
    }

    /**
     * Level 1 and any level outside 0 to 9 both give 2, so an unknown level behaves like level 1.
     * The order of the cases has no effect.
     */
    public static float getTornadoParticleRadiusFromLvl()
    {
        switch (getParticleRadiusLvl())
        {
            case 1: return 2;
            case 0: return 1.5f;
            case 2: return 3;
            case 3: return 5;
            case 4: return 8;
            case 5: return 10;
            case 6: return 16;
            case 7: return 24;
            case 8: return 40;
            case 9: return 60;
        }
        return 2;
    }

    /**
     * Levels 0 and 2 to 6 add 16 (level 3: 5 + 16 = 21). Level 1 adds 12, giving 14. Levels 7 to 9
     * double the radius (level 8: 40 becomes 80).
     */
    public static short getTornadoParticleFindRangeFromLvl()
    {
        float range = getTornadoParticleRadiusFromLvl();
        switch (getParticleRadiusLvl())
        {
            // The short cast truncates, so level 0 gives 1.5 + 16 = 17.5, stored as 17.
            case 0: return (short)(range + 16);
            case 1: return (short)(range + 12);
            case 2: return (short)(range + 16);
            case 3: return (short)(range + 16);
            case 4: return (short)(range + 16);
            case 5: return (short)(range + 16);
            case 6: return (short)(range + 16);
            case 7: return (short)(range * 2F);
            case 8: return (short)(range * 2F);
            case 9: return (short)(range * 2F);
        }

        // Out-of-range levels get radius 2 plus 12, the same 14 as level 1.
        return (short)(range + 12);
    }

    /**
     * Uses the bonus pull type, so type 5 can reach this switch. Type 1 and any unlisted value
     * read STAGE2_CONFIG, while types 0 and 5 both start from SPOUT_CONFIG with different
     * additions.
     */
    public static float getGrabSpeed()
    {
        float rs;

        switch(getPullType(true))
        {
            case 1:
                rs = WeatherClassic.STAGE2_CONFIG.grabSpeed;
                break;
            case 0:
                // Type 0 adds 0.05 to the spout speed, against 0.01 for type 5, so type 0 grabs
                // faster of the two.
                rs = WeatherClassic.SPOUT_CONFIG.grabSpeed + 0.05f;
                break;
            case 2:
                rs = WeatherClassic.STAGE3_CONFIG.grabSpeed;
                break;
            case 3:
                rs = WeatherClassic.STAGE4_CONFIG.grabSpeed;
                break;
            case 4:
                rs = WeatherClassic.STAGE5_CONFIG.grabSpeed;
                break;
            case 5:
                rs = WeatherClassic.SPOUT_CONFIG.grabSpeed + 0.01f;
                break;
            default:
                rs = WeatherClassic.STAGE2_CONFIG.grabSpeed;
                break;
        }

        return rs;
    }
}
