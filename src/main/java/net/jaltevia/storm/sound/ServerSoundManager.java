package net.jaltevia.storm.sound;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.storm.TornadoEntity;

/**
 * Plays the storm sound groups to each player through WCNetworkServer.sendWindSoundPacket. Each
 * player has a wind channel and a top channel; a channel starts a random clip of its group once
 * the previous clip has run out, timed in mod milliseconds.
 */
public class ServerSoundManager {
    // Mod time at which each player's channel may start its next clip
    private final Map<UUID, Long> windChannel = new HashMap<>();
    private final Map<UUID, Long> topChannel = new HashMap<>();
    private class_3218 world;

    /**
     * The closest tornado within its sound distance wins: demons sound as dark wind, others as
     * tornado wind plus terrain tearing when destructive. Otherwise a player outdoors hears the
     * gale (dark wind when ghastly) or the blowing wind of a windy day.
     */
    public void tick(class_3218 world) {
        this.world = world;
        for (class_3222 player : world.method_18456()) {
            TornadoEntity tornado = getClosestAudibleTornado(player);
            if (tornado != null) {
                // A tracking sound at volume v fades out over 16 * v blocks.
                float vol = tornado.getStats().soundDist / 16.0f;
                play(player, tornado.isDemon() ? WeatherClassic.DARK_WIND : WeatherClassic.TORNADO_WIND, vol, tornado.method_5628());
                if (tornado.isDestructiveStorm()) play(player, WeatherClassic.TORNADO_TEAR, vol, tornado.method_5628());
            } else if (Global.wind.isWindyDay() && Wind.isOutsideInWindArea(player, world)) {
                if (Global.wind.isGale()) play(player, Global.wind.ghastly() ? WeatherClassic.DARK_WIND : WeatherClassic.GALE_WIND, 1.0f, player.method_5628());
                else play(player, WeatherClassic.WIND_BLOWING, 0.7f, player.method_5628());
            }
        }
    }

    /**
     * Drops the channels of players who are no longer in the world.
     */
    public void update() {
        if (world == null) return;
        windChannel.keySet().removeIf(id -> world.method_18470(id) == null);
        topChannel.keySet().removeIf(id -> world.method_18470(id) == null);
    }

    private TornadoEntity getClosestAudibleTornado(class_3222 player) {
        TornadoEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (TornadoEntity tornado : Global.activeTornadoes) {
            double dist = player.method_5858(tornado);
            int range = tornado.getStats().soundDist;
            if (dist < range * range && dist < closestDist) {
                closestDist = dist;
                closest = tornado;
            }
        }
        return closest;
    }

    // The clip follows the entity with the given id on the client
    private void play(class_3222 player, StormSound group, float vol, int entityId) {
        Map<UUID, Long> channel = group.isOnTopChannel() ? topChannel : windChannel;
        long now = Global.getCurrentMilisecondsInMod();
        if (channel.getOrDefault(player.method_5667(), 0L) > now) return;

        List<StormSoundInfo> infos = group.getSoundInfos();
        StormSoundInfo info = infos.get(world.method_8409().method_43048(infos.size()));
        WCNetworkServer.sendWindSoundPacket(world, player, vol, 1.0f, info, entityId);
        channel.put(player.method_5667(), now + info.getLength());
    }
}
