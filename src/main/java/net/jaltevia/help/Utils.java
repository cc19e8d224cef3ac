package net.jaltevia.help;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2394;
import net.minecraft.class_2675;
import net.minecraft.class_2791;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_5321;
import net.minecraft.class_5702;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8949;
import net.jaltevia.entity.gale_wight.GaleWightEntity;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;

import org.jetbrains.annotations.Nullable;

/**
 * Shared static helpers for both sides. Nothing here reads the server-only weather or wind state.
 */
public final class Utils {

    /**
     * Stands for "no position" where null can't be stored or saved; below every world. Compare
     * with equals where the value may be a decoded copy.
     */
    public static final class_2338 effectivelyNull = new class_2338(0, -2048, 0);

    /*                      ==Blocks==                      */
    /**
     * True when the block's default state does not block movement.
     */
    public static boolean canPassThrough(class_2248 block) {
        return !block.method_9564().method_51366();
    }

    /**
     * True when the state at pos does not block movement (air, fluids, plants, ...).
     */
    public static boolean canPassThrough(class_1936 world, class_2338 pos) {
        return !world.method_8320(pos).method_51366();
    }

    /**
     * Whether all of the height blocks below pos are air.
     */
    public static boolean isTooHighFromGround(class_1937 world, class_2338 pos, int height) {
        for (int i = 1; i <= height; i++) {
            if (!world.method_8320(pos.method_10087(i)).method_26215()) return false;
        }
        return true;
    }

    public static boolean isStructureNearby(class_2791 chunk) {
        return chunk.method_38871();
    }

    public static void playSound(@Nullable class_1297 source, class_1937 world, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        world.method_45445(source, pos, sound, category, volume, pitch);
    }

    /*                      ==Entities==                      */
    /**
     * Creative and spectator players, whom weather and wind leave alone.
     */
    public static boolean inInvalidMode(class_1297 entity) {
        return entity instanceof class_1657 player && (player.method_7337() || player.method_7325());
    }

    /**
     * Tornadoes themselves, breezes (breezlings included) and gale wights.
     */
    public static boolean isWindImmuneMob(class_1297 entity) {
        return entity instanceof TornadoEntity || entity instanceof class_8949 || entity instanceof GaleWightEntity;
    }

    public static boolean isVelocityZero(class_1297 entity) {
        return entity.method_18798().method_1027() == 0;
    }

    public static boolean isRawXZVelocityZero(class_1297 entity) {
        class_243 velocity = entity.method_18798();
        return velocity.field_1352 == 0 && velocity.field_1350 == 0;
    }

    public static void setVelocityY(class_1297 entity, double y) {
        class_243 velocity = entity.method_18798();
        entity.method_18800(velocity.field_1352, y, velocity.field_1350);
    }

    /**
     * Turns the entity (its head too) towards vec from its eyes, by at most maxYaw and maxPitch
     * degrees.
     */
    public static void lookAtVec(class_1297 entity, class_243 vec, float maxYaw, float maxPitch) {
        double dx = vec.field_1352 - entity.method_23317();
        double dy = vec.field_1351 - entity.method_23320();
        double dz = vec.field_1350 - entity.method_23321();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.method_36457(entity.method_36455() + class_3532.method_15363(class_3532.method_15393(pitch - entity.method_36455()), -maxPitch, maxPitch));
        entity.method_36456(entity.method_36454() + class_3532.method_15363(class_3532.method_15393(yaw - entity.method_36454()), -maxYaw, maxYaw));
        entity.method_5847(entity.method_36454());
    }

    /**
     * Shifts angle by whole turns to within 180 degrees of reference, so a step between the two
     * takes the short way round.
     */
    public static float wrapAngleAround(float angle, float reference) {
        return reference + class_3532.method_15393(angle - reference);
    }

    /**
     * Every player, spectators included, whose box intersects the given one.
     */
    public static List<class_1657> getPlayersIn(class_1937 world, class_238 box) {
        List<class_1657> players = new ArrayList<>();
        for (class_1657 player : world.method_18456()) {
            if (box.method_994(player.method_5829())) players.add(player);
        }
        return players;
    }

    public static boolean isPlayerWithin(class_1937 world, class_238 box) {
        return !getPlayersIn(world, box).isEmpty();
    }

    /*                      ==Sight==                      */
    /**
     * A ray from the eyes to the block centre that only blocks which can't be passed through
     * stop, as in MoloPositioning.canPositionsSeeOneAnother.
     */
    public static boolean canSeeFair(class_1297 entity, class_2338 pos) {
        return entity.method_37908().method_32880(new class_5702(entity.method_33571(), convertBlockPosToVec(pos),
                state -> !canPassThrough(state.method_26204()))).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Stricter than canSeeFair: any block outline on the ray from the eyes to the block centre
     * stops it.
     */
    public static boolean canSeePosDirect(class_1297 entity, class_2338 pos) {
        return entity.method_37908().method_17742(new class_3959(entity.method_33571(), convertBlockPosToVec(pos),
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, entity)).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Walks the line between the two block centres in half-block steps. Only a block that can't
     * be passed through, other than the two end blocks, stops it, so a solid block can see.
     */
    public static boolean canSolidPositionSee(class_1937 world, class_2338 from, class_2338 to) {
        class_243 start = convertBlockPosToVec(from);
        class_243 end = convertBlockPosToVec(to);
        int steps = (int) Math.ceil(start.method_1022(end) * 2);
        for (int i = 1; i < steps; i++) {
            class_2338 pos = BP.of(start.method_35590(end, (double) i / steps));
            if (!pos.equals(from) && !pos.equals(to) && !canPassThrough(world, pos)) return false;
        }
        return true;
    }

    /*                      ==Distances==                      */
    public static double distanceXZ(class_2338 a, class_2338 b) {
        return distanceXZ(a.method_10263(), a.method_10260(), b.method_10263(), b.method_10260());
    }

    public static double distanceXZ(class_243 a, class_243 b) {
        return Math.sqrt(squaredDistanceXZ(a, b));
    }

    public static double distanceXZ(int x1, int z1, int x2, int z2) {
        double dx = x1 - x2, dz = z1 - z2;
        return Math.sqrt(dx * dx + dz * dz);
    }

    public static double distanceXYZ(class_2338 a, class_2338 b) {
        return Math.sqrt(a.method_10262(b));
    }

    public static double distanceXYZ(class_243 a, class_243 b) {
        return a.method_1022(b);
    }

    public static double distanceXYZ(double x, double y, double z, class_243 vec) {
        return Math.sqrt(vec.method_1028(x, y, z));
    }

    public static double squaredDistanceXZ(class_2338 a, class_2338 b) {
        double dx = a.method_10263() - b.method_10263(), dz = a.method_10260() - b.method_10260();
        return dx * dx + dz * dz;
    }

    public static double squaredDistanceXZ(class_243 a, class_243 b) {
        double dx = a.field_1352 - b.field_1352, dz = a.field_1350 - b.field_1350;
        return dx * dx + dz * dz;
    }

    public static double squaredDistanceTo(class_2338 a, class_2338 b) {
        return a.method_10262(b);
    }

    public static double squaredDistanceTo(class_243 a, class_243 b) {
        return a.method_1025(b);
    }

    public static double manhattanDistanceXYZ(class_2338 a, class_2338 b) {
        return a.method_19455(b);
    }

    /**
     * The centre of the block.
     */
    public static class_243 convertBlockPosToVec(class_2338 pos) {
        return class_243.method_24953(pos);
    }

    /*                      ==Random==                      */
    public static class_2350 randomHorizontal(class_5819 random) {
        return class_2350.method_10139(random.method_43048(4));
    }

    /**
     * 0 up to max.
     */
    public static float getVerySmallFloat(class_5819 random, float max) {
        return random.method_43057() * max;
    }

    /*                      ==Particles, colours and sounds==                      */
    /**
     * Sends the particles to every player within 512 blocks as forced and important, so they show
     * far away and whatever the particle setting. With count 0 the offsets times speed arrive as
     * the particle's velocity.
     */
    public static void forceImportantParticles(class_3218 world, class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        class_2675 packet = new class_2675(particle, true, true, x, y, z, (float) dx, (float) dy, (float) dz, (float) speed, count);
        for (class_3222 player : world.method_18456()) {
            if (player.method_19538().method_1028(x, y, z) < 512 * 512) player.field_13987.method_14364(packet);
        }
    }

    /**
     * The direction code a WindParticle reads from its velocity: 100 plus the direction's id
     * (100 to 105).
     */
    public static int getWindParticleDirectionForManual(class_2350 dir) {
        return 100 + dir.method_10146();
    }

    /**
     * Inverse of getWindParticleDirectionForManual: the direction at the particle's top speed for
     * a forced direction, 0.45.
     */
    public static class_243 getWindParticleVectorFromByte(byte code) {
        return class_2350.method_10143(code - 100).method_62676().method_1021(0.45);
    }

    /**
     * Blends each RGB channel linearly; step 0 gives from and step max gives to.
     */
    public static int interpolateColor(int from, int to, int step, int max) {
        int color = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = from >> shift & 255, b = to >> shift & 255;
            color |= (a + (b - a) * step / max) << shift;
        }
        return color;
    }

    /**
     * Within the sound distance of the tornado type (a custom tornado passes its pull type).
     */
    public static boolean withinTornadoSoundRange(class_243 listener, class_243 emitter, byte type) {
        return distanceXYZ(listener, emitter) < TornadoStats.getFrom(type).soundDist;
    }

    /*                      ==Biomes==                      */
    /**
     * Matched by the biome's path, as the biome lock does: any "forest".
     */
    public static boolean isBiomeForest(class_6880<class_1959> biome) {
        return biome.method_40230().get().method_29177().method_12832().contains("forest");
    }

    /**
     * The warm and lukewarm oceans, deep ones included.
     */
    public static boolean isTropicalOcean(class_5321<class_1959> biome) {
        return biome.method_29177().method_12832().contains("warm_ocean");
    }
}
