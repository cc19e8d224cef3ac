/*
 * Holds the custom tornado settings as public static fields, so the program shares one in-memory
 * set, and moves them to and from per-set properties files. write turns each of 31 fields into a
 * string under the field's name, and read loads a file over the DEFAULTS table.
 * updateCustomTornadoInfo uses one or the other to save or reload every field; USING_ALT is not
 * among the keys. Getters mostly return fields as stored, while getRipType and getPullType can map
 * values down, and the radius, range and grab-speed methods turn a level or pull type into
 * numbers.
 */
package net.jaltevia.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.jaltevia.WeatherClassic;

import org.joml.Vector3f;

/**
 * Server copy of the custom tornado settings, mirroring ClientCustomTornadoConfig. The world keeps
 * two sets, "1st" and "2nd" (the alt set, used while USING_ALT), each in its own file in the
 * world's wc_custom folder. The statics hold the selected set; updateCustomTornadoInfo saves them
 * into, or loads them from, a set's file. Setters store values without range checks.
 */
public class CustomTornadoConfig
{
    //********Universal********
    public static boolean USING_ALT = false;
    /**
     * Short and byte fields are read back with Short.parseShort and Byte.parseByte, so a value in
     * a file must fit its type; for example, a short above 32767 will not load.
     */
    public static short speed = 0;
    public static byte ripType = 1;
    /**
     * 20 * 60 = 1200.
     */
    public static short time = 20 * 60;
    public static byte pullType = 1;
    /**
     * -1 is the default, and no getter changes it.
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
     * These are returned by getColors as the custom colour, each channel defaulting to 0.1.
     */
    public static float red = 0.1f, green = 0.1f, blue = 0.1f;

    //********Spawning********
    public static boolean takeSurroundingColor = true;
    public static int soundDist = 50;
    public static byte passiveSoundType = 1;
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

    /**
     * The values above, taken when this class initializes. A set without a file, or a key missing
     * from a file, falls back to them.
     */
    private static final Properties DEFAULTS = write(new Properties());

    /**
     * With save, the current values are written to the file of the set that alt selects.
     * Otherwise every value is loaded from that file, or reset to its default when the set has no
     * file yet.
     */
    public static void updateCustomTornadoInfo(class_3218 world, boolean save, boolean alt)
    {
        // The file follows the alt argument, not USING_ALT.
        File file = getSetFile(world, alt);
        if (save)
        {
            // Creates wc_custom when it is missing. Its boolean result is not checked, and a
            // folder that cannot be made shows up as the IOException caught below.
            file.getParentFile().mkdirs();
            try (OutputStream output = new FileOutputStream(file))
            {
                // A fresh Properties with no defaults, filled by write, so each of the 31 keys is
                // written out explicitly rather than left to DEFAULTS.
                write(new Properties()).store(output, null);
            }
            catch (IOException e)
            {
                // The error is only printed; the caller gets no signal and the static values stay
                // as they were.
                e.printStackTrace();
            }
            return;
        }

        // read backs these properties with DEFAULTS, so a key absent from the file gives its
        // default here instead of null, and a set with no file resets every field below.
        Properties properties = read(file);
        // A present but unparseable value, such as "abc" or 40000 for this short, throws
        // NumberFormatException out of the method. Fields assigned above the bad key keep their
        // new values, and those below keep the old ones.
        speed = Short.parseShort(properties.getProperty("speed"));
        ripType = Byte.parseByte(properties.getProperty("ripType"));
        time = Short.parseShort(properties.getProperty("time"));
        pullType = Byte.parseByte(properties.getProperty("pullType"));
        destructionLvlOverride = Byte.parseByte(properties.getProperty("destructionLvlOverride"));
        // Boolean.parseBoolean never throws: any text other than "true", in any letter case, gives
        // false.
        chasePlayers = Boolean.parseBoolean(properties.getProperty("chasePlayers"));
        dispellerResistance = Float.parseFloat(properties.getProperty("dispellerResistance"));
        extraParticleInterval = Short.parseShort(properties.getProperty("extraParticleInterval"));
        extraParticleDistance = Byte.parseByte(properties.getProperty("extraParticleDistance"));
        createClouds = Boolean.parseBoolean(properties.getProperty("createClouds"));
        colorOverride = Boolean.parseBoolean(properties.getProperty("colorOverride"));
        cloudColorOverride = Boolean.parseBoolean(properties.getProperty("cloudColorOverride"));
        // Float values written by String.valueOf parse back to the same float, so a save followed
        // by a load keeps the colour exactly.
        red = Float.parseFloat(properties.getProperty("red"));
        green = Float.parseFloat(properties.getProperty("green"));
        blue = Float.parseFloat(properties.getProperty("blue"));
        takeSurroundingColor = Boolean.parseBoolean(properties.getProperty("takeSurroundingColor"));
        soundDist = Integer.parseInt(properties.getProperty("soundDist"));
        passiveSoundType = Byte.parseByte(properties.getProperty("passiveSoundType"));
        particleRadiusLvl = Byte.parseByte(properties.getProperty("particleRadiusLvl"));
        funnelWidth = Short.parseShort(properties.getProperty("funnelWidth"));
        funnelPointedness = Byte.parseByte(properties.getProperty("funnelPointedness"));
        funnelTightening = Float.parseFloat(properties.getProperty("funnelTightening"));
        scaling = Float.parseFloat(properties.getProperty("scaling"));
        particleCount = Byte.parseByte(properties.getProperty("particleCount"));
        baseParticleSizeIncrease = Float.parseFloat(properties.getProperty("baseParticleSizeIncrease"));
        bottomParticleSizeIncrease = Float.parseFloat(properties.getProperty("bottomParticleSizeIncrease"));
        midParticleSizeIncrease = Float.parseFloat(properties.getProperty("midParticleSizeIncrease"));
        topParticleSizeIncrease = Float.parseFloat(properties.getProperty("topParticleSizeIncrease"));
        biomeLockType = Byte.parseByte(properties.getProperty("biomeLockType"));
        spawnPercent = Float.parseFloat(properties.getProperty("spawnPercent"));
        weatherEventType = Byte.parseByte(properties.getProperty("weatherEventType"));
    }

    /**
     * The weather event type of the 2nd set, read from its file, or -1 while that set has no file.
     */
    public static byte getWeatherEventForAlt(class_3218 world)
    {
        // Uses the same path as a save or load of the 2nd set.
        File file = getSetFile(world, true);
        // Only a missing file gives -1; an existing file without the key yields the DEFAULTS
        // value, taken from weatherEventType at class initialization.
        if (!file.exists()) return -1;
        // Reads only this one key and leaves every static field untouched, so it can be called
        // while the 1st set is loaded.
        return Byte.parseByte(read(file).getProperty("weatherEventType"));
    }

    private static File getSetFile(class_3218 world, boolean alt)
    {
        // Both sets share this one wc_custom folder; only the file name depends on alt.
        File dir = new File(world.method_8503().method_27050(class_5218.field_24188).toFile(), "wc_custom");
        return new File(dir, alt ? "2nd.properties" : "1st.properties");
    }

    /**
     * A missing file reads as all defaults. Read errors are only printed.
     */
    private static Properties read(File file)
    {
        // DEFAULTS is attached as the fallback table, not copied in, so getProperty consults it
        // for each key the file lacks.
        Properties properties = new Properties(DEFAULTS);
        // With no file there is nothing to load, and the result answers every key from DEFAULTS.
        if (!file.exists()) return properties;
        try (InputStream input = new FileInputStream(file))
        {
            // Keys present in the file replace the fallback; unknown keys are kept, but nothing
            // reads them.
            properties.load(input);
        }
        catch (IOException e)
        {
            // After a read error the properties are still returned, so keys that did not load fall
            // back to DEFAULTS.
            e.printStackTrace();
        }
        return properties;
    }

    private static Properties write(Properties properties)
    {
        // Each key is the field's own name, and updateCustomTornadoInfo reads the same strings, so
        // renaming a key here needs the matching change in the parse lines there.
        properties.setProperty("speed", String.valueOf(speed));
        properties.setProperty("ripType", String.valueOf(ripType));
        properties.setProperty("time", String.valueOf(time));
        properties.setProperty("pullType", String.valueOf(pullType));
        properties.setProperty("destructionLvlOverride", String.valueOf(destructionLvlOverride));
        properties.setProperty("chasePlayers", String.valueOf(chasePlayers));
        properties.setProperty("dispellerResistance", String.valueOf(dispellerResistance));
        properties.setProperty("extraParticleInterval", String.valueOf(extraParticleInterval));
        properties.setProperty("extraParticleDistance", String.valueOf(extraParticleDistance));
        properties.setProperty("createClouds", String.valueOf(createClouds));
        properties.setProperty("colorOverride", String.valueOf(colorOverride));
        properties.setProperty("cloudColorOverride", String.valueOf(cloudColorOverride));
        properties.setProperty("red", String.valueOf(red));
        properties.setProperty("green", String.valueOf(green));
        properties.setProperty("blue", String.valueOf(blue));
        properties.setProperty("takeSurroundingColor", String.valueOf(takeSurroundingColor));
        properties.setProperty("soundDist", String.valueOf(soundDist));
        properties.setProperty("passiveSoundType", String.valueOf(passiveSoundType));
        properties.setProperty("particleRadiusLvl", String.valueOf(particleRadiusLvl));
        properties.setProperty("funnelWidth", String.valueOf(funnelWidth));
        properties.setProperty("funnelPointedness", String.valueOf(funnelPointedness));
        properties.setProperty("funnelTightening", String.valueOf(funnelTightening));
        properties.setProperty("scaling", String.valueOf(scaling));
        properties.setProperty("particleCount", String.valueOf(particleCount));
        properties.setProperty("baseParticleSizeIncrease", String.valueOf(baseParticleSizeIncrease));
        properties.setProperty("bottomParticleSizeIncrease", String.valueOf(bottomParticleSizeIncrease));
        properties.setProperty("midParticleSizeIncrease", String.valueOf(midParticleSizeIncrease));
        properties.setProperty("topParticleSizeIncrease", String.valueOf(topParticleSizeIncrease));
        properties.setProperty("biomeLockType", String.valueOf(biomeLockType));
        properties.setProperty("spawnPercent", String.valueOf(spawnPercent));
        // getWeatherEventForAlt also reads this key on its own, so it must keep this exact name.
        properties.setProperty("weatherEventType", String.valueOf(weatherEventType));
        return properties;
    }

    /**
     * Getters return stored values unchanged; only getRipType and getPullType adjust what they
     * return.
     */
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
        // Values up to 4, including negative ones, pass through unchanged; e.g. 5 and 6 give 4,
        // and 7 gives 1.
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
        // For example, 5 gives 0 without the bonus, while 0 to 4 pass through.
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

    /**
     * A new vector is made on every call, so callers may change it, as the cloud darkening does,
     * without altering the stored channels.
     */
    public static Vector3f getColors()
    {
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
     * Like each setter below, this changes only the in-memory field. The value reaches a file only
     * when updateCustomTornadoInfo runs with save true, and a later load replaces it.
     */
    public static void setDispellerResistance(float res)
    {
        CustomTornadoConfig.dispellerResistance = res;
    }

    public static void setSpawnPercent(float spawn)
    {
        CustomTornadoConfig.spawnPercent = spawn;
    }

    public static void setBiomeLockType(byte b)
    {
        CustomTornadoConfig.biomeLockType = b;
    }

    public static void setWeatherEventType(byte b)
    {
        CustomTornadoConfig.weatherEventType = b;
    }

    public static void setPassiveeSoundType(byte b)
    {
        CustomTornadoConfig.passiveSoundType = b;
    }

    public static void setSoundDist(int d)
    {
        CustomTornadoConfig.soundDist = d;
    }

    public static void setTakeSurroundingColor(boolean surroundingColor)
    {
        CustomTornadoConfig.takeSurroundingColor = surroundingColor;
    }

    public static void setChasePlayers(boolean chase)
    {
        CustomTornadoConfig.chasePlayers = chase;
    }

    public static void setDestructionLvlOverride(byte lvl)
    {
        CustomTornadoConfig.destructionLvlOverride = lvl;
    }

    /**
     * The parameter shadows the field, so the class-qualified name is what reaches the static; the
     * same holds for each setter below whose parameter repeats a field name.
     */
    public static void setSpeed(short speed)
    {
        CustomTornadoConfig.speed = speed;
    }

    public static void setRipType(byte ripType)
    {
        CustomTornadoConfig.ripType = ripType;
    }

    public static void setTime(short time)
    {
        CustomTornadoConfig.time = time;
    }

    public static void setPullType(byte pullType)
    {
        CustomTornadoConfig.pullType = pullType;
    }

    public static void setScaling(float scaling)
    {
        CustomTornadoConfig.scaling = scaling;
    }

    public static void setExtraParticleInterval(short extraParticleInterval)
    {
        CustomTornadoConfig.extraParticleInterval = extraParticleInterval;
    }

    public static void setExtraParticleDistance(byte extraParticleDistance)
    {
        CustomTornadoConfig.extraParticleDistance = extraParticleDistance;
    }

    public static void setCreateClouds(boolean createClouds)
    {
        CustomTornadoConfig.createClouds = createClouds;
    }

    public static void setColorOverride(boolean colorOverride)
    {
        CustomTornadoConfig.colorOverride = colorOverride;
    }

    public static void setCloudColorOverride(boolean cloudColorOverride)
    {
        CustomTornadoConfig.cloudColorOverride = cloudColorOverride;
    }

    public static void setRed(float red)
    {
        CustomTornadoConfig.red = red;
    }

    public static void setGreen(float green)
    {
        CustomTornadoConfig.green = green;
    }

    public static void setBlue(float blue)
    {
        CustomTornadoConfig.blue = blue;
    }

    public static void setParticleRadiusLvl(byte particleRadiusLvl)
    {
        CustomTornadoConfig.particleRadiusLvl = particleRadiusLvl;
    }

    public static void setFunnelWidth(short funnelWidth)
    {
        CustomTornadoConfig.funnelWidth = funnelWidth;
    }

    public static void setFunnelPointedness(byte funnelPointedness)
    {
        CustomTornadoConfig.funnelPointedness = funnelPointedness;
    }

    public static void setFunnelTightening(float funnelTightening)
    {
        CustomTornadoConfig.funnelTightening = funnelTightening;
    }

    public static void setParticleCount(byte particleCount)
    {
        CustomTornadoConfig.particleCount = particleCount;
    }

    public static void setBaseParticleSizeIncrease(float baseParticleSizeIncrease)
    {
        CustomTornadoConfig.baseParticleSizeIncrease = baseParticleSizeIncrease;
    }

    public static void setBottomParticleSizeIncrease(float bottomParticleSizeIncrease)
    {
        CustomTornadoConfig.bottomParticleSizeIncrease = bottomParticleSizeIncrease;
    }

    public static void setMidParticleSizeIncrease(float midParticleSizeIncrease)
    {
        CustomTornadoConfig.midParticleSizeIncrease = midParticleSizeIncrease;
    }

    public static void setTopParticleSizeIncrease(float topParticleSizeIncrease)
    {
        CustomTornadoConfig.topParticleSizeIncrease = topParticleSizeIncrease;
    }

    /**
     * Level 1 is listed first as the default; any level outside 0 to 9 also gives 2.
     */
    public static float getTornadoParticleRadiusFromLvl()
    {
        // Switches on the raw byte; for example, level 5 gives 10, and a negative level such as -1
        // matches no case and falls through to 2.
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
        // This is the same value as case 1, so level 1 and unknown levels cannot be told apart by
        // this result.
        return 2;
    }

    /**
     * Levels 0 to 6 add a margin to the radius and levels 7 to 9 double it; the short cast
     * truncates. For example, level 0 gives 1.5 + 16 = 17.5, which becomes 17; level 1 gives 2 +
     * 12 = 14; level 9 gives 60 * 2 = 120.
     */
    public static short getTornadoParticleFindRangeFromLvl()
    {
        // Computed first from the same level, so this method and getTornadoParticleRadiusFromLvl
        // must keep matching case sets.
        float range = getTornadoParticleRadiusFromLvl();
        switch (getParticleRadiusLvl())
        {
            case 0: return (short)(range + 16);
            case 1: return (short)(range + 12);
            case 2: return (short)(range + 16);
            case 3: return (short)(range + 16);
            // Level 4: 8 + 16 = 24.
            case 4: return (short)(range + 16);
            case 5: return (short)(range + 16);
            case 6: return (short)(range + 16);
            // Level 7: 24 * 2 = 48; level 8 gives 40 * 2 = 80.
            case 7: return (short)(range * 2F);
            case 8: return (short)(range * 2F);
            case 9: return (short)(range * 2F);
        }

        // Unknown levels get level 1's result, 14.
        return (short)(range + 12);
    }

    public static float getGrabSpeed()
    {
        float rs;

        // Reads the pull type with the bonus, so types above 4 reach their own case here instead
        // of falling back to 0.
        switch(getPullType(true))
        {
            case 1:
                // Read from the stage stats on every call rather than cached here, so this method
                // sees those objects' current grabSpeed.
                rs = WeatherClassic.STAGE2_CONFIG.grabSpeed;
                break;
            case 0:
                // Pull types 0 and 5 both build on the spout speed, with +0.05 and +0.01
                // respectively.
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
                // For a spout grabSpeed of 0.2, this gives 0.21, against 0.25 for type 0.
                rs = WeatherClassic.SPOUT_CONFIG.grabSpeed + 0.01f;
                break;
            default:
                // Unmatched pull types use the same speed as type 1.
                rs = WeatherClassic.STAGE2_CONFIG.grabSpeed;
                // Negative pull types and types 6 and up reach this default.
                break;
        }

        return rs;
    }
}
