/*
 * Holds the tuning values for one tornado stage: movement, grab and lift strength, particle
 * layout, rip behaviour, path width, duration, sound range and dispeller resistance. create builds
 * a new instance for a Type by running that type's fill method. get and getFrom return the shared
 * instances kept as static fields on WeatherClassic. reinit refills an existing instance in place,
 * and for STAGEX it first refreshes CustomTornadoConfig from the current world. The STAGEX fill
 * copies grab and path values from the SPOUT through STAGE5 shared instances, so those must
 * already exist before the custom one is built or refreshed.
 */
package net.jaltevia.storm;

import net.minecraft.class_3218;
import net.jaltevia.WeatherClassic;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;

public class TornadoStats {
    public short speed;
    public float grabSpeed;
    public float liftSpeed;
    public float particleSpawnRadius;
    public short pathSize;
    public float scaling;
    /**
     * Stage duration; each fill method picks a longer value when the extra-long tornado option is
     * on.
     */
    public int time;
    public float maxGrabAnnoyance;
    public short particleCount;
    public short extraParticleInterval;
    public boolean hasDemons;
    public float grabMultiplierForMobs;
    public short grabDistance;
    public short idealLiftHeight;
    public TornadoRipper.RipType ripType;
    public short extraParticleDistance;
    /**
     * Derived from particleSpawnRadius in each fill method, so it must be assigned after the
     * radius.
     */
    public short particleGetRange;
    public boolean createClouds;
    public int soundDist;
    public float dispellerResistance;
    /**
     * Fixed at construction; reinit switches on it to choose which fill method to rerun.
     */
    private final Type type;

    private TornadoStats(Type t) {
        type = t;
    }

    /**
     * Every enum constant has a case, so each call returns a fully populated instance; a null type
     * makes the switch throw a NullPointerException.
     */
    public static TornadoStats create(Type type) {
        var config = new TornadoStats(type);

        switch (type) {
            case SPOUT:
                config.createSpoutStats();
                break;
            case STAGE2:
                config.createStage2Stats();
                break;
            case STAGE3:
                config.createStage3Stats();
                break;
            case STAGE4:
                config.createStage4Stats();
                break;
            case STAGE5:
                config.createStage5Stats();
                break;
            case STAGEX:
                config.createStageXStats();
                break;
        }

        return config;
    }

    /**
     * Returns the shared instance itself, not a new one, so changes made through reinit are
     * visible to every caller holding it.
     */
    public static TornadoStats get(Type type) {
        switch (type) {
            case SPOUT:
                return WeatherClassic.SPOUT_CONFIG;
            case STAGE2:
                return WeatherClassic.STAGE2_CONFIG;
            case STAGE3:
                return WeatherClassic.STAGE3_CONFIG;
            case STAGE4:
                return WeatherClassic.STAGE4_CONFIG;
            case STAGE5:
                return WeatherClassic.STAGE5_CONFIG;
            case STAGEX:
                return WeatherClassic.STAGEX_CONFIG;
        }
        return null;
    }

    private void createSpoutStats() {
        speed = 5;
        grabSpeed = 0.03f;
        liftSpeed = 0.05f;
        particleSpawnRadius = 1.5f;
        pathSize = 8;
        scaling = 0.8f;
        // The spout goes from 1200 to 1800 with the extra-long option, while the numbered stages
        // go from 3200 to 5200.
        time = ModConfig.getTornadoesExtraLongDuration() ? 1800 : 1200;
        maxGrabAnnoyance = 0.12f;
        particleCount = 5;
        extraParticleInterval = 10;
        hasDemons = false;
        grabMultiplierForMobs = 1f;
        grabDistance = 24;
        idealLiftHeight = 35;
        ripType = TornadoRipper.RipType.NONE;
        extraParticleDistance = 8;
        // 1.5 + 16 = 17.5, and the short cast truncates it to 17.
        particleGetRange = (short) (particleSpawnRadius + 16.0f);
        createClouds = false;
        soundDist = 36;
        dispellerResistance = 0.0f;
    }

    private void createStage2Stats() {
        speed = 6;
        grabSpeed = 0.08f;
        liftSpeed = 0.05f;
        particleSpawnRadius = 2f;
        pathSize = 2;
        scaling = 1.2f;
        time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 3200;
        maxGrabAnnoyance = 0.15f;
        particleCount = 8;
        extraParticleInterval = 25;
        hasDemons = true;
        grabMultiplierForMobs = 1.1f;
        grabDistance = 46;
        idealLiftHeight = 40;
        ripType = TornadoRipper.RipType.STAGE2;
        extraParticleDistance = 8;
        // 2 + 16 = 18; stage 3 gets 20 and stage 4 gets 31 the same way.
        particleGetRange = (short) (particleSpawnRadius + 16.0f);
        createClouds = true;
        soundDist = 52;
        dispellerResistance = 0.0f;
    }

    private void createStage3Stats() {
        speed = 7;
        grabSpeed = 0.0935f;
        liftSpeed = 0.051f;
        particleSpawnRadius = 4f;
        pathSize = 4;
        scaling = 1.3f;
        time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 3200;
        maxGrabAnnoyance = 0.2f;
        particleCount = 8;
        extraParticleInterval = 15;
        hasDemons = false;
        grabMultiplierForMobs = 1.15f;
        grabDistance = 56;
        idealLiftHeight = 37;
        ripType = TornadoRipper.RipType.STAGE3;
        extraParticleDistance = 4;
        particleGetRange = (short) (particleSpawnRadius + 16.0f);
        createClouds = true;
        soundDist = 64;
        dispellerResistance = 0.2f;
    }

    private void createStage4Stats() {
        speed = 5;
        grabSpeed = 0.1f;
        liftSpeed = 0.052f;
        particleSpawnRadius = 15f;
        pathSize = 11;
        scaling = 1.6f;
        time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 3200;
        maxGrabAnnoyance = 0.25f;
        particleCount = 9;
        extraParticleInterval = 20;
        hasDemons = false;
        grabMultiplierForMobs = 1.25f;
        grabDistance = 66;
        idealLiftHeight = 45;
        ripType = TornadoRipper.RipType.STAGE4;
        extraParticleDistance = 4;
        particleGetRange = (short) (particleSpawnRadius + 16.0f);
        createClouds = true;
        soundDist = 72;
        dispellerResistance = 0.4f;
    }

    private void createStage5Stats() {
        speed = 4;
        grabSpeed = 0.15f;
        liftSpeed = 0.053f;
        particleSpawnRadius = 30f;
        pathSize = 18;
        scaling = 1.8f;
        time = ModConfig.getTornadoesExtraLongDuration() ? 5200 : 3200;
        maxGrabAnnoyance = 0.3f;
        particleCount = 9;
        extraParticleInterval = 10;
        hasDemons = false;
        grabMultiplierForMobs = 1.3f;
        grabDistance = 86;
        idealLiftHeight = 50;
        ripType = TornadoRipper.RipType.STAGE5;
        extraParticleDistance = 4;
        // Stage 5 doubles the radius instead of adding 16, so 30 gives 60 rather than 46.
        particleGetRange = (short) (particleSpawnRadius * 2.0f);
        createClouds = true;
        soundDist = 90;
        dispellerResistance = 0.6f;
    }

    private void createStageXStats() {
        // Unlike the fixed stages, most custom values come straight from CustomTornadoConfig. Grab
        // values and path width are instead borrowed from the stock stages.
        speed = CustomTornadoConfig.getSpeed();
        liftSpeed = 0.05f;

        hasDemons = false;

        // The pull type selects which stock stage's grab values to copy. Case 0 is a boosted
        // spout: mob multiplier 1.05 and grab distance 30. Case 5 is a weakened spout: annoyance
        // about 0.10, distance 20 and lift height 25. Unknown values fall back to stage 2.
        switch (CustomTornadoConfig.getPullType(true)) {
            case 0:
                maxGrabAnnoyance = WeatherClassic.SPOUT_CONFIG.maxGrabAnnoyance;
                grabMultiplierForMobs = WeatherClassic.SPOUT_CONFIG.grabMultiplierForMobs + 0.05f;
                grabDistance = (short) (WeatherClassic.SPOUT_CONFIG.grabDistance + 6);
                idealLiftHeight = WeatherClassic.SPOUT_CONFIG.idealLiftHeight;
                break;
            case 2:
                maxGrabAnnoyance = WeatherClassic.STAGE3_CONFIG.maxGrabAnnoyance;
                grabMultiplierForMobs = WeatherClassic.STAGE3_CONFIG.grabMultiplierForMobs;
                grabDistance = WeatherClassic.STAGE3_CONFIG.grabDistance;
                idealLiftHeight = WeatherClassic.STAGE3_CONFIG.idealLiftHeight;
                break;
            case 3:
                maxGrabAnnoyance = WeatherClassic.STAGE4_CONFIG.maxGrabAnnoyance;
                grabMultiplierForMobs = WeatherClassic.STAGE4_CONFIG.grabMultiplierForMobs;
                grabDistance = WeatherClassic.STAGE4_CONFIG.grabDistance;
                idealLiftHeight = WeatherClassic.STAGE4_CONFIG.idealLiftHeight;
                break;
            case 4:
                maxGrabAnnoyance = WeatherClassic.STAGE5_CONFIG.maxGrabAnnoyance;
                grabMultiplierForMobs = WeatherClassic.STAGE5_CONFIG.grabMultiplierForMobs;
                grabDistance = WeatherClassic.STAGE5_CONFIG.grabDistance;
                idealLiftHeight = WeatherClassic.STAGE5_CONFIG.idealLiftHeight;
                break;
            case 5:
                maxGrabAnnoyance = WeatherClassic.SPOUT_CONFIG.maxGrabAnnoyance - 0.02f;
                grabMultiplierForMobs = WeatherClassic.SPOUT_CONFIG.grabMultiplierForMobs;
                grabDistance = (short) (WeatherClassic.SPOUT_CONFIG.grabDistance - 4);
                idealLiftHeight = (short) (WeatherClassic.SPOUT_CONFIG.idealLiftHeight - 10);
                break;
            case 1:
            default:
                maxGrabAnnoyance = WeatherClassic.STAGE2_CONFIG.maxGrabAnnoyance;
                grabMultiplierForMobs = WeatherClassic.STAGE2_CONFIG.grabMultiplierForMobs;
                grabDistance = WeatherClassic.STAGE2_CONFIG.grabDistance;
                idealLiftHeight = WeatherClassic.STAGE2_CONFIG.idealLiftHeight;
                break;
        }

        scaling = CustomTornadoConfig.getScaling();
        // Custom tornadoes scaled below 0.55 get a lift height of 17 whatever the pull type chose.
        // This has to run after the pull switch or it would be overwritten.
        if (scaling < 0.55f) idealLiftHeight = 17;
        grabSpeed = CustomTornadoConfig.getGrabSpeed();
        // The rip behaviour is decoded from getRipType(false), while the path width below switches
        // on getRipType(true).
        ripType = TornadoRipper.RipType.fromByte(CustomTornadoConfig.getRipType(false));

        particleSpawnRadius = CustomTornadoConfig.getTornadoParticleRadiusFromLvl();
        particleGetRange = CustomTornadoConfig.getTornadoParticleFindRangeFromLvl();
        // The extra-long option adds a flat 1200 to the configured time rather than choosing
        // between two fixed values.
        time = CustomTornadoConfig.getTime() + (ModConfig.getTornadoesExtraLongDuration() ? 1200 : 0);

        // Path widths, traced from the stock stages: 0 gives no path, 5 gives 18 + 8 = 26, 6 gives
        // 18 + 10 = 28, and 7 gives 2 - 1 = 1. Any unlisted value uses stage 2's width of 2.
        switch (CustomTornadoConfig.getRipType(true)) {
            case 0:
                pathSize = 0;
                break;
            case 2:
                pathSize = WeatherClassic.STAGE3_CONFIG.pathSize;
                break;
            case 3:
                pathSize = WeatherClassic.STAGE4_CONFIG.pathSize;
                break;
            case 4:
                pathSize = WeatherClassic.STAGE5_CONFIG.pathSize;
                break;
            case 5:
                pathSize = (short) (WeatherClassic.STAGE5_CONFIG.pathSize + 8);
                break;
            case 6:
                pathSize = (short) (WeatherClassic.STAGE5_CONFIG.pathSize + 10);
                break;
            case 7:
                pathSize = (short) (WeatherClassic.STAGE2_CONFIG.pathSize - 1);
                break;
            case 1:
            default:
                pathSize = WeatherClassic.STAGE2_CONFIG.pathSize;
                break;
        }

        extraParticleInterval = CustomTornadoConfig.getExtraParticleInterval();
        extraParticleDistance = CustomTornadoConfig.getExtraParticleDistance();

        createClouds = CustomTornadoConfig.getCreateClouds();
        particleCount = CustomTornadoConfig.getParticleCount();

        soundDist = CustomTornadoConfig.getSoundDist();
        dispellerResistance = CustomTornadoConfig.getDispellerResistance();

        // Placed last so that the tornadoes currently running with custom stats are updated only
        // after every field holds its new value.
        Global.getAllActiveCustomTornadoes().forEach(p -> p.getRotator().updatePullVals(p));
    }

    /**
     * Overwrites this object's fields instead of making a new instance, so code holding the shared
     * instance sees the new values without fetching it again.
     */
    public void reinit(boolean switched) {
        switch (type) {
            case SPOUT:
                createSpoutStats();
                break;
            case STAGE2:
                createStage2Stats();
                break;
            case STAGE3:
                createStage3Stats();
                break;
            case STAGE4:
                createStage4Stats();
                break;
            case STAGE5:
                createStage5Stats();
                break;
            case STAGEX:
                // The world refresh is skipped when there is no active weather or world; the
                // custom stats are then rebuilt from whatever CustomTornadoConfig already holds.
                // The switched flag is passed negated and only matters for STAGEX.
                if (Global.weather != null && Global.weather.getWorld() != null)
                    CustomTornadoConfig.updateCustomTornadoInfo((class_3218) Global.weather.getWorld(),
                            !switched, CustomTornadoConfig.USING_ALT);
                createStageXStats();
                break;
        }
    }

    /**
     * Inverse of Type.getByte. Byte 1, and any byte outside 0 to 5, reaches the default and yields
     * STAGE2. The default's position in the middle does not matter, because cases match by value.
     */
    public static TornadoStats getFrom(byte b) {
        switch (b) {
            case 0:
                return WeatherClassic.SPOUT_CONFIG;
            case 2:
                return WeatherClassic.STAGE3_CONFIG;
            default:
                return WeatherClassic.STAGE2_CONFIG;
            case 3:
                return WeatherClassic.STAGE4_CONFIG;
            case 4:
                return WeatherClassic.STAGE5_CONFIG;
            case 5:
                return WeatherClassic.STAGEX_CONFIG;
        }
    }

    public enum Type {
        SPOUT, STAGE2, STAGE3, STAGE4, STAGE5, STAGEX;

        /**
         * Bytes run 0 to 5 in declaration order and are what getFrom decodes.
         */
        public byte getByte() {
            switch (this) {
                case SPOUT:
                    return 0;
                case STAGE2:
                    return 1;
                case STAGE3:
                    return 2;
                case STAGE4:
                    return 3;
                case STAGE5:
                    return 4;
                case STAGEX:
                    return 5;
            }
            return 1;
        }

        /**
         * Shifts a severe storm stage up by one: stage 0 gives STAGE2's byte 1, and stage 3 gives
         * STAGE5's byte 4. Any other input, negative ones included, also gives 1, so the spout and
         * the custom stage are never produced here.
         */
        public static byte fromSevereStormStage(byte stage) {
            switch (stage) {
                case 0:
                    return STAGE2.getByte();
                case 1:
                    return STAGE3.getByte();
                case 2:
                    return STAGE4.getByte();
                case 3:
                    return STAGE5.getByte();
                default: //this will catch invalid input
                    return STAGE2.getByte();
            }
        }
    }
}
