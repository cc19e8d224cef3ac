package net.jaltevia.global;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5838;
import net.minecraft.server.MinecraftServer;
import net.jaltevia.config.ModConfig;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.mixin.ServerWorldAccessor;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;
import net.jaltevia.storm.sound.ServerSoundManager;

import org.joml.Vector3f;

/**
 * Static hub of the server weather state. weather and wind stay null until the first server tick
 * sets them up, so the manipulation lookups, which clients call too, never read them.
 */
public final class Global {


    /*                      ==Fields==                      */
    public static Weather weather;
    public static Wind wind;
    // Oldest first, so index 0 is the one removed when there are too many
    public static final List<TornadoEntity> activeTornadoes = new ArrayList<>();
    public static final Set<class_1923> forcedTornadoChunks = new HashSet<>();
    public static ServerSoundManager serverSoundManager = new ServerSoundManager();
    // Storms skipped by sleeping before the next one is certain to be cursed
    public static final int maxSkippedStorms = 3;

    // Blocks within which a manipulating player or breezling draws wind
    private static final double MANIPULATION_RANGE = 16.0;
    // Ticks after a join during which the state is resent
    private static final int JOIN_WINDOW = 200;

    private static long modMiliseconds = 0;
    // -1 while no player joined recently
    private static int playerJoinTime = -1;
    private static byte customTornadoSwitchType = 0;
    private static int globalForecastCooldown = 0;
    private static byte globalForecast = -1;

    private Global() {
    }


    /*                      ==Setup and Time==                      */
    public static boolean invalidGlobals(class_3218 world) {
        return weather == null || wind == null || weather.getWorld() != world;
    }

    /**
     * Starts fresh state for the world. The saved world data is loaded over it right after.
     */
    public static void setupGlobals(class_3218 world) {
        weather = new Weather(world);
        wind = new Wind(world);
        activeTornadoes.clear();
        forcedTornadoChunks.clear();
        customTornadoSwitchType = 0;
        globalForecastCooldown = 0;
        globalForecast = -1;
    }

    /**
     * Mod time follows the server's tick count at 50 ms a tick, so it stands still while the game
     * is paused.
     */
    public static void incrementTimeFactors(MinecraftServer server, int ticks) {
        modMiliseconds = ticks * 50L;
        if (playerJoinTime >= 0 && ++playerJoinTime > JOIN_WINDOW) playerJoinTime = -1;
    }

    public static long getCurrentMilisecondsInMod() {
        return modMiliseconds;
    }

    public static void markPlayerJoined() {
        playerJoinTime = 0;
    }

    public static boolean playerRecentlyJoined() {
        return playerJoinTime >= 0;
    }

    public static int getPlayerJoinTime() {
        return playerJoinTime;
    }

    public static void tryWarnAboutOutdatedConfig(MinecraftServer server) {
        if (!ModConfig.WARN_DUE_TO_OUTDATED_VERSION) return;
        server.method_3760().method_14571().forEach(p -> p.method_7353(class_2561.method_43470("§cThe config file config/jaltevia.json is outdated. Delete it to get the current defaults."), false));
    }

    public static void messageServer(String message, class_3218 world) {
        world.method_8503().method_3760().method_14571().forEach(p -> p.method_7353(class_2561.method_43470(message), false));
    }


    /*                      ==Tornadoes==                      */
    /**
     * Called every tick by each tornado, so a tornado already in the list is not added again.
     */
    public static void addTornado(TornadoEntity tornado) {
        if (!activeTornadoes.contains(tornado)) activeTornadoes.add(tornado);
    }

    public static void removeTornado(TornadoEntity tornado) {
        activeTornadoes.remove(tornado);
    }

    public static boolean tornadoActive() {
        return !activeTornadoes.isEmpty();
    }

    /**
     * No new tornado is spawned once the configured maximum is active.
     */
    public static boolean maxTornadoesReached() {
        return activeTornadoes.size() >= ModConfig.getMaxTornadoes();
    }

    /**
     * One tornado past the maximum, the oldest removes itself.
     */
    public static boolean overMaxTornadoes() {
        return activeTornadoes.size() > ModConfig.getMaxTornadoes();
    }

    /**
     * The nearest active tornado other than the given one, or null when there is none.
     */
    public static TornadoEntity getClosestOtherTornado(TornadoEntity tornado) {
        TornadoEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (TornadoEntity other : activeTornadoes) {
            if (other == tornado) continue;
            double dist = other.method_5858(tornado);
            if (dist < closestDist) {
                closestDist = dist;
                closest = other;
            }
        }
        return closest;
    }

    public static List<TornadoEntity> getAllActiveCustomTornadoes() {
        return activeTornadoes.stream().filter(t -> t.getTornadoType() == TornadoStats.Type.STAGEX.getByte()).toList();
    }

    /**
     * Iterates a copy, since the tick loop removes the killed tornadoes from the list.
     */
    public static void killAllTornadoes() {
        new ArrayList<>(activeTornadoes).forEach(TornadoEntity::killStorm);
    }

    /**
     * Starts every active tornado dissipating. Returns false when none is active.
     */
    public static boolean dispelAllTornadoes() {
        if (activeTornadoes.isEmpty()) return false;
        new ArrayList<>(activeTornadoes).forEach(TornadoEntity::startDissipate);
        return true;
    }


    /*                      ==Chunk Forcing==                      */
    /**
     * Forces the chunk a tornado is about to spawn in, so it loads there.
     */
    public static void forceChunksForTornadoSpawn(class_3218 world, TornadoEntity tornado, class_1923 chunk) {
        world.method_17988(chunk.field_9181, chunk.field_9180, true);
        forcedTornadoChunks.add(chunk);
    }

    /**
     * Keeps the tornado's current chunk forced and releases the one it just left. Returns true
     * when the forced set changed.
     */
    public static boolean forceChunksForTornado(TornadoEntity tornado) {
        class_3218 world = (class_3218) tornado.method_37908();
        class_1923 current = tornado.method_31476();
        class_1923 prev = tornado.getPrevChunkPos();
        boolean changed = false;

        if (prev != null && !prev.equals(current) && forcedTornadoChunks.remove(prev)) {
            world.method_17988(prev.field_9181, prev.field_9180, false);
            changed = true;
        }
        if (forcedTornadoChunks.add(current)) {
            world.method_17988(current.field_9181, current.field_9180, true);
            changed = true;
        }
        return changed;
    }


    /*                      ==Weather==                      */
    // These set the vanilla weather with the world's own duration providers, as /weather does
    public static void setClear(class_3218 world) {
        world.method_27910(class_3218.field_41749.method_35008(world.method_8409()), 0, false, false);
    }

    public static void setRaining(class_3218 world) {
        world.method_27910(0, class_3218.field_41750.method_35008(world.method_8409()), true, false);
    }

    public static void setThundering(class_3218 world) {
        world.method_27910(0, class_3218.field_41751.method_35008(world.method_8409()), true, true);
    }

    /**
     * True only on the tick the sleeping players are about to skip the night, by the same test
     * the world makes before it wakes them.
     */
    public static boolean playersSkippingNight(class_3218 world) {
        class_5838 sleepManager = ((ServerWorldAccessor) world).getSleepManager();
        int percentage = world.method_64395().method_8356(class_1928.field_28357);
        return sleepManager.method_33812(percentage) && sleepManager.method_33813(percentage, world.method_18456());
    }

    /**
     * 0 is the first custom tornado config, 1 the second (alt) one and 2 switches automatically.
     */
    public static byte getCustomTornadoSwitchType() {
        return customTornadoSwitchType;
    }

    public static void setCustomTornadoSwitchType(byte type) {
        customTornadoSwitchType = type;
    }

    public static int getGlobalForecastCooldown() {
        return globalForecastCooldown;
    }

    public static void setGlobalForecastCooldown(int cooldown) {
        globalForecastCooldown = cooldown;
    }

    public static byte getGlobalForecast() {
        return globalForecast;
    }

    public static void setGlobalForecast(byte forecast) {
        globalForecast = forecast;
    }


    /*                      ==Wind==                      */
    /**
     * The wind as a horizontal vector, by the same formula as ClientGlobal's particle wind: angle 0
     * blows along +Z.
     */
    public static Vector3f getGlobalWindVector() {
        double radians = Math.toRadians(wind.getWindAngle() + 90);
        return new Vector3f((float)(wind.getWindStrength() * Math.cos(radians)), 0.0f, (float)(wind.getWindStrength() * Math.sin(radians)));
    }

    /**
     * The nearest valid player whose WIND_MANIPULATION attribute is above 0, or null. Reads only
     * the given world, so clients may call it.
     */
    public static WindManipulator getPlayerForManipulation(class_1937 world, class_243 pos) {
        class_1657 player = world.method_8604(pos.field_1352, pos.field_1351, pos.field_1350, MANIPULATION_RANGE,
                entity -> entity instanceof class_1657 p && p.method_45325(WCItems.WIND_MANIPULATION) > 0 && ((WindManipulator) p).isValid());
        return (WindManipulator) player;
    }

    public static WindManipulator getPlayerForManipulation(class_1937 world, class_2338 pos) {
        return getPlayerForManipulation(world, class_243.method_24953(pos));
    }

    /**
     * The nearest valid breezling, or null. Reads only the given world, so clients may call it.
     */
    public static WindManipulator getBreezeForManipulation(class_1937 world, class_2338 pos) {
        class_243 center = class_243.method_24953(pos);
        BreezlingEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (BreezlingEntity breeze : world.method_8390(BreezlingEntity.class, new class_238(pos).method_1014(MANIPULATION_RANGE), BreezlingEntity::isValid)) {
            double dist = breeze.method_5707(center);
            if (dist < closestDist) {
                closestDist = dist;
                closest = breeze;
            }
        }
        return closest;
    }
}
