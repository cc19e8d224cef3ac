/*
 * Holds the weather mod's tunable settings as static fields and exposes each through a static
 * getter. loadConfig() finds a java.util.Properties-format file in the Fabric config directory and
 * writes a default file first if none exists. It then reads each setting's key into its field,
 * falling back to a per-key default string, and passes numeric values through
 * class_3532.method_15340 with per-setting bounds. The fields keep their initializer values until
 * loadConfig() runs, so getters called earlier return those initializers. Loading also sets
 * WARN_DUE_TO_OUTDATED_VERSION by comparing the file's stored version key with CUR_VER.
 */
package net.jaltevia.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

/**
 * All members are static, so every caller of the getters shares one set of settings, and each run
 * of loadConfig() overwrites these fields in place.
 */
@SuppressWarnings("ConstantConditions")
public class ModConfig {
    
    //Path of config file
    private static final Path configFile = FabricLoader.getInstance().getConfigDir().resolve("jaltevia.json");
    
    //Warning
    public static boolean WARN_DUE_TO_OUTDATED_VERSION = false;
    //Current config version
    public static final byte CUR_VER = 9;
    
    //Storms/Rain
    private static int maxTornadoes = 2;
    /**
     * These initializers only apply before loadConfig() runs. After a load, each field holds the
     * file's value or the fallback string given to getProperty in loadConfig(File). To change an
     * effective default, update the value written by saveDefaultConfig, the load fallback and the
     * initializer together.
     */
    private static int maxDaysNoRain = 3;
    private static int maxDaysNoStorm = 5;
    private static int maxRainNoDownpour = 5;
    private static int rainChanceBase = 62;
    private static int stormChanceBase = 35;
    private static int rainWorsenChance = 10;
    /**
     * Parsed with Byte.parseByte, so a file value outside -128..127 throws NumberFormatException
     * before loadConfig(File) applies the 0 and 2 bounds.
     */
    private static byte tornadoDestructionLvl = 2;
    private static boolean tornadoesBiasTowardsPlayers = true;
    private static boolean tornadoesExtraLongDuration = false;
    /**
     * Stored as a whole number out of 100, as is waterspoutFrequency; only their getters turn them
     * into fractions.
     */
    private static int tornadoFrequency = 37;
    private static int waterspoutFrequency = 50;
    /**
     * Loaded from key severe_storm_allow_multiple_tornadoes, whose name differs from this field's.
     */
    private static boolean allowMultipleTornadoesSameStorm = false;
    private static int maxDebrisPerTornado = 60;
    private static int maxMobsPerTornado = 25;
    
    //Misc
    private static  boolean terrariaReference = true;
    private static boolean playWindSounds = true;
    private static boolean severeStormLightningStrikesMobs = true;
    private static boolean severeStormLightningStrikesPlayers = true;
    
    //Misc 2
    private static byte tornadoesBiasIntensityLvl = 1;
    /**
     * Loaded from key ALL_FORCE_CHUNKS_REMOVED_ON_WORLD_LOAD_DEBUG.
     */
    private static boolean forceChunkRemovalOnWorldLoad = true;
    private static int drownedAttackDuringDownpourChance = 23;
    private static int stormBecomeSevereStormChance = 77;
    /**
     * Loaded from key R_max_tornado_load_distance and passed through method_15340 with bounds 256
     * and 512; most other numeric settings have a lower bound of 0.
     */
    private static int maxTornadoLoadDistance = 320;
    /**
     * Loaded from key severe_storm_restrict_tornadoes_to_high_intensity_chance_out_of_100.
     */
    private static int apexOnlyChance = 30;
    private static int stageForceHighIfLongStormChance = 45;
    
    //Even More Misc
    private static int stage2Chance = 72;
    /**
     * Loaded from key stage_3_chance_out_of_100, and stage4ChanceIfNot3 from
     * stage_4_chance_out_of_100; only the field names carry the "if not" wording.
     */
    private static int stage3ChanceIfNot2 = 80;
    private static int stage4ChanceIfNot3 = 75;
    private static int maxWindNoGale = 6;
    
    private static boolean tornadoCloudsPersistThroughBlocks = false;
    /**
     * Like the other *_chance_out_of_100 keys, this value goes through method_15340 with bounds 0
     * and 100 at load.
     */
    private static int cursedStormChance = 2;
    private static boolean cullTurbineSound = false;
    
    private static boolean forceDebrisVelocityUpdates = true;
    /**
     * Loaded from key downpour_minor_flooding_during_severe_storms.
     */
    private static boolean doDownpourFlooding = true;
    private static boolean enableCustomTornadoes = true;
    
    private static int passiveFirenadoChance = 1;
    
    /**
     * Loaded from key R_old_style_tornadoes, not from a key that matches this field's name.
     */
    private static boolean classicTornadoColors = false;
    private static boolean cullDebrisRendering = false;
    
    private static int tornadoDetectorRange = 128;
    
    private static boolean disableAllPhantomTornadoes = false;
    private static boolean oldSirenSound = false;
    
    private static boolean disableGale = false;

    /**
     * Loaded from key R_debug. Any value other than a case-insensitive "true" loads as false, as
     * Boolean.parseBoolean gives.
     */
    private static boolean debug = false;
    
    
    public static boolean getDisableGale() {
        return disableGale;
    }
    
    public static boolean getDisableAllPhantomTornadoes() {
        return disableAllPhantomTornadoes;
    }
    
    public static boolean getOldSirenSound() {
        return oldSirenSound;
    }
    
    public static int getTornadoDetectorRange() {
        return tornadoDetectorRange;
    }
    
    public static boolean getCullDebrisRendering() {
        return cullDebrisRendering;
    }
    
    public static boolean getClassicTornadoColors() {
        return classicTornadoColors;
    }
    
    public static int getPassiveFirenadoChance() {
        return passiveFirenadoChance;
    }
    
    public static boolean getEnableCustomTornadoes() {
        return enableCustomTornadoes;
    }
    
    public static boolean doDownpourFlooding() {
        return doDownpourFlooding;
    }
    
    public static boolean forceDebrisVelocityUpdates() {
        return forceDebrisVelocityUpdates;
    }
    
    public static boolean getCullTurbineSound() {
        return cullTurbineSound;
    }
    
    public static int getCursedStormChance() {
        return cursedStormChance;
    }
    
    public static boolean getTornadoCloudsPersistThroughBlocks() {
        return tornadoCloudsPersistThroughBlocks;
    }
    
    public static int getMaxWindNoGale() {
        return maxWindNoGale;
    }
    
    public static boolean getDebug() {
        return debug;
    }
    
    public static int getApexOnlyChance() {
        return apexOnlyChance;
    }
    
    /**
     * Backed by stageForceHighIfLongStormChance, loaded from key
     * severe_storm_force_high_stage_if_long_chance_out_of_100.
     */
    public static int getForceHighStageChanceIfLong() {
        return stageForceHighIfLongStormChance;
    }
    
    public static int getStage2Chance() {
        return stage2Chance;
    }
    
    public static int getStage3ChanceIfNot2() {
        return stage3ChanceIfNot2;
    }
    
    public static int getStage4ChanceIfNot3() {
        return stage4ChanceIfNot3;
    }
    
    public static int getMaxTornadoLoadDist() {
        return maxTornadoLoadDistance;
    }
    
    public static int getMaxTornadoes() {
        return maxTornadoes;
    }
    
    public static int getMaxDaysNoRain() {
        return maxDaysNoRain;
    }
    
    public static int getMaxDaysNoStorm() {
        return maxDaysNoStorm;
    }
    
    public static int getMaxRainDaysNoDownpour() {
        return maxRainNoDownpour;
    }
    
    public static int getRainChanceBase() {
        return rainChanceBase;
    }
    
    public static int getStormChanceBase() {
        return stormChanceBase;
    }
    
    public static int getRainWorsenChance() {
        return rainWorsenChance;
    }
    
    /**
     * Returns the byte field; during loading, method_15340's int result was cast back to byte
     * before being stored here.
     */
    public static byte getTornadoDestructionLvl() {
        return tornadoDestructionLvl;
    }
    
    public static boolean getTornadoesBiasTowardsPlayers() {
        return tornadoesBiasTowardsPlayers;
    }
    
    public static boolean getTornadoesExtraLongDuration() {
        return tornadoesExtraLongDuration;
    }
    
    /**
     * Divides by 100F, so float division applies: the default 37 gives 0.37F and 100 gives 1.0F.
     * Dividing by the int 100 instead would truncate 37 to 0.
     */
    public static float getTornadoFrequency() {
        return (tornadoFrequency / 100F);
    }
    
    /**
     * Uses the same float division as getTornadoFrequency(); the default 50 yields 0.5F.
     */
    public static float getWaterspoutFrequency() {
        return (waterspoutFrequency / 100F);
    }
    
    public static boolean getAllowMultipleTornadoesSameStorm() {
        return allowMultipleTornadoesSameStorm;
    }
    
    public static int getMaxMobsPerTornado() {
        return maxMobsPerTornado;
    }
    
    public static int getMaxDebrisPerTornado() {
        return maxDebrisPerTornado;
    }
    
    public static boolean getTerrariaReference() {
        return terrariaReference;
    }
    

    /**
     * Backed by key R_play_wind_sounds_client in the file.
     */
    public static boolean getPlayWindSounds() {
        return playWindSounds;
    }
    
    public static boolean getSevereStormLightningStrikesMobs() {
        return severeStormLightningStrikesMobs;
    }
    
    public static boolean getSevereStormLightningStrikesPlayers() {
        return severeStormLightningStrikesPlayers;
    }
    
    /**
     * Loaded from key tornado_bias_intensity_lvl, passed through method_15340 with bounds 0 and 2,
     * and cast back to byte.
     */
    public static byte getTornadoBiasIntensityLvl() {
        return tornadoesBiasIntensityLvl;
    }
    
    public static boolean getForceChunkRemovalOnWorldLoad() {
        return forceChunkRemovalOnWorldLoad;
    }
    
    public static int getDrownedAttackDuringDownpourChance() {
        return drownedAttackDuringDownpourChance;
    }
    
    /**
     * Backed by field stormBecomeSevereStormChance, loaded from key
     * severe_storm_chance_out_of_100.
     */
    public static int getSevereStormChance() {
        return stormBecomeSevereStormChance;
    }
    
    /**
     * Returns true when the file already existed and false when it had to be created and filled
     * with defaults, so a caller can tell a first run apart. In both cases loadConfig(File) then
     * reads the settings from the file, so the fields are populated either way.
     */
    public static boolean loadConfig() throws IOException {
     
        boolean hadToCreate = false;
        File dataFile = configFile.toFile();
        
        // Defaults are written only when the file is missing. An existing file with missing keys
        // is left as it is, and those keys fall back to their getProperty defaults at load.
        if (!dataFile.exists()) {
            
            boolean created = dataFile.createNewFile();
            // createNewFile returns false if the file appeared between the exists check and this
            // call, and that case is raised as an IOException. A missing config directory makes
            // createNewFile throw IOException itself.
            if (!created) {
                throw new IOException("CRITICAL ERROR: Could not create config for Weather Classic!");
            }

            // Defaults are written before reading, so the following load goes through the same
            // parse and bounds path as a user-edited file.
            saveDefaultConfig(dataFile);
            hadToCreate = true;
        }
        
        loadConfig(dataFile);
        return (!hadToCreate);
    }
    
    /**
     * Writes every setting with its default, plus the version key !WCV! set to CUR_VER, in
     * java.util.Properties key=value form. A store failure is only printed, and the caller then
     * reads whatever the file holds. An empty file makes every key use its load fallback, and
     * because !WCV! is absent the version is flagged as outdated.
     */
    private static void saveDefaultConfig(File dataFile) {
        
        Properties properties = new Properties();
        
        // containsOutdatedInfo compares this marker against CUR_VER, so a successfully written
        // fresh file matches and is not flagged.
        properties.setProperty("!WCV!", String.valueOf(CUR_VER));
        
        // Key names here must match those read in loadConfig(File) exactly. A key renamed on only
        // one side makes loads use the fallback string instead of the written value.
        properties.setProperty("max_tornadoes", String.valueOf(2));
        properties.setProperty("max_days_no_rain", String.valueOf(3));
        properties.setProperty("max_days_no_storm", String.valueOf(5));
        properties.setProperty("max_rain_no_downpour", String.valueOf(5));
        properties.setProperty("max_wind_no_gale", String.valueOf(6));
        
        properties.setProperty("base_rain_chance_out_of_100", String.valueOf(62));
        properties.setProperty("base_storm_chance_out_of_100", String.valueOf(35));
        properties.setProperty("rain_worsen_chance_out_of_100", String.valueOf(10));
        properties.setProperty("tornado_destruction_lvl", String.valueOf(2));
        properties.setProperty("tornadoes_bias_towards_players", String.valueOf(true));
        properties.setProperty("tornadoes_extra_long_duration", String.valueOf(false));
        properties.setProperty("tornado_frequency_out_of_100", String.valueOf(37));
        properties.setProperty("waterspout_frequency_out_of_100", String.valueOf(50));
        properties.setProperty("severe_storm_allow_multiple_tornadoes", String.valueOf(false));
        properties.setProperty("max_debris_per_tornado", String.valueOf(60));
        properties.setProperty("max_mobs_per_tornado", String.valueOf(25));
        
        properties.setProperty("terraria_reference", String.valueOf(true));
        properties.setProperty("R_play_wind_sounds_client", String.valueOf(true));
        properties.setProperty("severe_storm_lightning_strikes_mobs", String.valueOf(true));
        properties.setProperty("severe_storm_lightning_strikes_players", String.valueOf(true));
        
        properties.setProperty("tornado_bias_intensity_lvl", String.valueOf(1));
        properties.setProperty("ALL_FORCE_CHUNKS_REMOVED_ON_WORLD_LOAD_DEBUG", String.valueOf(true));
        properties.setProperty("downpour_drowned_attack_chance_out_of_100", String.valueOf(23));
        properties.setProperty("severe_storm_chance_out_of_100", String.valueOf(77));
        properties.setProperty("R_max_tornado_load_distance", String.valueOf(320));
        properties.setProperty("severe_storm_restrict_tornadoes_to_high_intensity_chance_out_of_100", String.valueOf(30));
        properties.setProperty("severe_storm_force_high_stage_if_long_chance_out_of_100", String.valueOf(50));

        properties.setProperty("stage_2_chance_out_of_100", String.valueOf(72));
        properties.setProperty("stage_3_chance_out_of_100", String.valueOf(80));
        properties.setProperty("stage_4_chance_out_of_100", String.valueOf(75));
       
        properties.setProperty("R_debug", String.valueOf(false));

        properties.setProperty("R_tornado_clouds_persist_through_blocks", String.valueOf(false));
        properties.setProperty("cursed_storm_chance_out_of_100", String.valueOf(2));
        properties.setProperty("cull_turbine_sound", String.valueOf(false));
        
        properties.setProperty("force_debris_velocity_updates", String.valueOf(true));
        properties.setProperty("downpour_minor_flooding_during_severe_storms", String.valueOf(true));
        properties.setProperty("R_enable_custom_tornadoes", String.valueOf(true));
        
        properties.setProperty("passive_firenado_chance_out_of_100", String.valueOf(1));
        
        properties.setProperty("R_old_style_tornadoes", String.valueOf(false));
        properties.setProperty("R_cull_debris_rendering", String.valueOf(false));
        
        properties.setProperty("tornado_detector_range", String.valueOf(128));
        
        properties.setProperty("disable_all_phantom_tornadoes", String.valueOf(false));
        properties.setProperty("old_siren_sound", String.valueOf(false));
        properties.setProperty("disable_gale", String.valueOf(false));
        
        // try-with-resources closes the stream even when store throws. FileOutputStream truncates
        // the file that loadConfig() has just created.
        try (OutputStream output = new FileOutputStream(dataFile)) {
            properties.store(output, null);
        }
        catch (IOException io) {
            io.printStackTrace();
        }
    }
    
    /**
     * Reads the file with Properties.load, assigns each field from its key or a fallback string,
     * applies per-setting bounds via method_15340, and finally sets WARN_DUE_TO_OUTDATED_VERSION.
     * Only IOException is caught. A non-numeric value for an int or byte key makes parseInt or
     * parseByte throw NumberFormatException, which propagates to the caller of loadConfig(). In
     * that case, fields assigned before the bad key keep their new values and later ones are
     * unchanged.
     */
    private static void loadConfig(File dataFile) {
     
        Properties properties = new Properties();
        try (InputStream input = new FileInputStream(dataFile)) {
            
            // Properties.load reads key=value lines; when a key appears more than once, the last
            // value read wins.
            properties.load(input);
            
            // A fallback string applies only when the key is absent. A key that is present with a
            // non-numeric value is not replaced by its fallback, and parseInt throws
            // NumberFormatException.
            maxTornadoes = Integer.parseInt(properties.getProperty("max_tornadoes", "2"));
            maxDaysNoRain = Integer.parseInt(properties.getProperty("max_days_no_rain", "3"));
            maxDaysNoStorm = Integer.parseInt(properties.getProperty("max_days_no_storm", "5"));
            maxRainNoDownpour = Integer.parseInt(properties.getProperty("max_rain_no_downpour", "5"));
            maxWindNoGale = Integer.parseInt(properties.getProperty("max_wind_no_gale", "6"));

            // Boolean keys never throw, because Boolean.parseBoolean yields true only for a
            // case-insensitive "true". A typo such as yes therefore loads as false, even where the
            // fallback is true.
            disableAllPhantomTornadoes = Boolean.parseBoolean(properties.getProperty("disable_all_phantom_tornadoes", "false"));
            oldSirenSound = Boolean.parseBoolean(properties.getProperty("old_siren_sound", "false"));
            disableGale = Boolean.parseBoolean(properties.getProperty("disable_gale", "false"));                                 
            
            rainChanceBase = Integer.parseInt(properties.getProperty("base_rain_chance_out_of_100", "62"));
            stormChanceBase = Integer.parseInt(properties.getProperty("base_storm_chance_out_of_100", "35"));
            rainWorsenChance = Integer.parseInt(properties.getProperty("rain_worsen_chance_out_of_100", "10"));
            tornadoDestructionLvl = Byte.parseByte(properties.getProperty("tornado_destruction_lvl", "2"));
            tornadoesBiasTowardsPlayers = Boolean.parseBoolean(properties.getProperty("tornadoes_bias_towards_players", "true"));
            tornadoesExtraLongDuration = Boolean.parseBoolean(properties.getProperty("tornadoes_extra_long_duration", "false"));
            tornadoFrequency = Integer.parseInt(properties.getProperty("tornado_frequency_out_of_100", "37"));
            waterspoutFrequency = Integer.parseInt(properties.getProperty("waterspout_frequency_out_of_100", "50"));
            allowMultipleTornadoesSameStorm = Boolean.parseBoolean(properties.getProperty("severe_storm_allow_multiple_tornadoes", "false"));
            
            maxDebrisPerTornado = Integer.parseInt(properties.getProperty("max_debris_per_tornado", "60"));
            maxMobsPerTornado = Integer.parseInt(properties.getProperty("max_mobs_per_tornado", "25"));
            
            terrariaReference = Boolean.parseBoolean(properties.getProperty("terraria_reference", "true"));
            playWindSounds = Boolean.parseBoolean(properties.getProperty("R_play_wind_sounds_client", "true"));
            severeStormLightningStrikesMobs = Boolean.parseBoolean(properties.getProperty("severe_storm_lightning_strikes_mobs", "true"));
            severeStormLightningStrikesPlayers = Boolean.parseBoolean(properties.getProperty("severe_storm_lightning_strikes_players", "true"));
            
            tornadoesBiasIntensityLvl = Byte.parseByte(properties.getProperty("tornado_bias_intensity_lvl", "1"));
            forceChunkRemovalOnWorldLoad = Boolean.parseBoolean(properties.getProperty("ALL_FORCE_CHUNKS_REMOVED_ON_WORLD_LOAD_DEBUG", "true"));
            drownedAttackDuringDownpourChance = Integer.parseInt(properties.getProperty("downpour_drowned_attack_chance_out_of_100", "23"));
            stormBecomeSevereStormChance = Integer.parseInt(properties.getProperty("severe_storm_chance_out_of_100", "77"));
            maxTornadoLoadDistance = Integer.parseInt(properties.getProperty("R_max_tornado_load_distance", "320"));
            apexOnlyChance = Integer.parseInt(properties.getProperty("severe_storm_restrict_tornadoes_to_high_intensity_chance_out_of_100", "30"));
            stageForceHighIfLongStormChance = Integer.parseInt(properties.getProperty("severe_storm_force_high_stage_if_long_chance_out_of_100", "50"));
            
            stage2Chance = Integer.parseInt(properties.getProperty("stage_2_chance_out_of_100", "72"));
            stage3ChanceIfNot2 = Integer.parseInt(properties.getProperty("stage_3_chance_out_of_100", "80"));
            stage4ChanceIfNot3 = Integer.parseInt(properties.getProperty("stage_4_chance_out_of_100", "75"));
       
            tornadoCloudsPersistThroughBlocks = Boolean.parseBoolean(properties.getProperty("R_tornado_clouds_persist_through_blocks", "false"));
            cursedStormChance = Integer.parseInt(properties.getProperty("cursed_storm_chance_out_of_100", "2"));
            cullTurbineSound = Boolean.parseBoolean(properties.getProperty("cull_turbine_sound", "false"));
            
            forceDebrisVelocityUpdates = Boolean.parseBoolean(properties.getProperty("force_debris_velocity_updates", "true"));
            doDownpourFlooding = Boolean.parseBoolean(properties.getProperty("downpour_minor_flooding_during_severe_storms", "true"));
            enableCustomTornadoes = Boolean.parseBoolean(properties.getProperty("R_enable_custom_tornadoes", "true"));
            
            passiveFirenadoChance = Integer.parseInt(properties.getProperty("passive_firenado_chance_out_of_100", "1"));
            
            classicTornadoColors = Boolean.parseBoolean(properties.getProperty("R_old_style_tornadoes", "false"));
            cullDebrisRendering = Boolean.parseBoolean(properties.getProperty("R_cull_debris_rendering", "false"));
            
            tornadoDetectorRange = Integer.parseInt(properties.getProperty("tornado_detector_range", "128"));
           
            debug = Boolean.parseBoolean(properties.getProperty("R_debug", "false"));
            
            //Clamp values to their valid ranges
            maxTornadoes = class_3532.method_15340(maxTornadoes, 0, 10);
            // Bounds are applied only after all keys are parsed. A NumberFormatException above
            // therefore skips every bound, leaving the fields assigned earlier unbounded.
            maxDaysNoRain = class_3532.method_15340(maxDaysNoRain, 0, 20);
            maxDaysNoStorm = class_3532.method_15340(maxDaysNoStorm, 0, 20);
            maxRainNoDownpour = class_3532.method_15340(maxRainNoDownpour, 0, 20);
            maxWindNoGale = class_3532.method_15340(maxWindNoGale, 0, 20);
            
            rainChanceBase = class_3532.method_15340(rainChanceBase, 0, 100);
            stormChanceBase = class_3532.method_15340(stormChanceBase, 0, 100);
            rainWorsenChance = class_3532.method_15340(rainWorsenChance, 0, 100);
            
            // method_15340 is called with an int here, so its result is cast back to byte for each
            // byte field.
            tornadoDestructionLvl = (byte) class_3532.method_15340(tornadoDestructionLvl, 0, 2);
            waterspoutFrequency = class_3532.method_15340(waterspoutFrequency, 0, 100);
            tornadoFrequency = class_3532.method_15340(tornadoFrequency, 0, 100);
            maxDebrisPerTornado = class_3532.method_15340(maxDebrisPerTornado, 0, 300);
            maxMobsPerTornado = class_3532.method_15340(maxMobsPerTornado, 0, 100);
            tornadoesBiasIntensityLvl = (byte) class_3532.method_15340(tornadoesBiasIntensityLvl, 0, 2);
            drownedAttackDuringDownpourChance = class_3532.method_15340(drownedAttackDuringDownpourChance, 0, 100);
            stormBecomeSevereStormChance = class_3532.method_15340(stormBecomeSevereStormChance, 0, 100);
            maxTornadoLoadDistance = class_3532.method_15340(maxTornadoLoadDistance, 256, 512);
            
            apexOnlyChance = class_3532.method_15340(apexOnlyChance, 0, 100);
            stageForceHighIfLongStormChance = class_3532.method_15340(stageForceHighIfLongStormChance, 0, 100);
            
            stage2Chance = class_3532.method_15340(stage2Chance, 0, 100);
            stage3ChanceIfNot2 = class_3532.method_15340(stage3ChanceIfNot2, 0, 100);
            stage4ChanceIfNot3 = class_3532.method_15340(stage4ChanceIfNot3, 0, 100);
            
            cursedStormChance = class_3532.method_15340(cursedStormChance, 0, 100);
            
            passiveFirenadoChance = class_3532.method_15340(passiveFirenadoChance, 0, 100);

            // The detector range uses bounds 16 and 512 rather than 0, in the same call pattern as
            // the others.
            tornadoDetectorRange = class_3532.method_15340(tornadoDetectorRange, 16, 512);
            
            // Runs last, and only when reading and parsing succeeded; an IOException or
            // NumberFormatException earlier leaves the flag at its previous value.
            WARN_DUE_TO_OUTDATED_VERSION = containsOutdatedInfo(properties);
        } catch (IOException io) {
            // A read failure is printed and swallowed, so loadConfig() still returns normally and
            // any field not yet assigned keeps its prior value.
            io.printStackTrace();
        }
    }

    /**
     * Returns true when the version key is missing or its value differs from CUR_VER: for example,
     * a file containing !WCV!=8 gives 8 != 9, so the result is true. A non-numeric version value
     * makes Byte.parseByte throw NumberFormatException, which escapes loadConfig(File) uncaught.
     */
    private static boolean containsOutdatedInfo(Properties properties) {
        return !properties.containsKey("!WCV!") || (Byte.parseByte(properties.getProperty("!WCV!")) != CUR_VER);
    }
}
