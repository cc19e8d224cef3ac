// Stand-in for the host: Minecraft's class_1297 (Entity): id, uuid, world, position, velocity, box, yaw/pitch,
// on-ground, age, removal, riding; move() clips the velocity against the world's block collisions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * Imitates Minecraft's base entity, where move() only clips the velocity against block shapes and
 * sets the collision and on-ground flags, and ticking, riding and NBT are kept small; the comments
 * below say where this stub does less than Minecraft.
 */
public abstract class class_1297 implements class_1275, class_5568, class_2165 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private final class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid;
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    private class_238 box;
    private float yaw, pitch, headYaw;
    private boolean onGround, noGravity, silent, invisible, sneaking, sprinting, touchingWater, submerged;
    private double waterHeight, lavaHeight;
    private int air = 300, fireTicks;
    private class_5529 removalReason;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    public boolean field_5960; // noClip
    public boolean field_5976, field_5992; // horizontalCollision, verticalCollision
    public boolean field_6007, field_6037; // velocityDirty, velocityModified
    public double field_6014, field_6036, field_5969; // prevX, prevY, prevZ
    public final class_5819 field_5974 = class_5819.method_43047(); // random
    public int field_6008; // timeUntilRegen
    public int field_6012; // age
    public float field_6017; // fallDistance
    protected final class_2945 field_6011; // dataTracker

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.uuid = new UUID(field_5974.method_43055() & ~0xF000L | 0x4000L, field_5974.method_43055() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.method_56911();
        method_5814(0, 0, 0);
    }

    protected void method_5693(class_2945.class_9222 builder) { } // initDataTracker

    // --- identity
    public class_1299<?> method_5864() { return type; } // getType
    public int method_5628() { return id; } // getId
    public void method_5838(int id) { this.id = id; } // setId
    public UUID method_5667() { return uuid; } // getUuid
    public void method_5826(UUID uuid) { this.uuid = uuid; } // setUuid
    public class_2561 method_5477() { return type.method_5897(); } // getName
    public boolean method_31747() { return false; } // isPlayer
    public class_1937 method_37908() { return world; } // getWorld
    public class_1937 method_5770() { return world; } // getEntityWorld
    public class_5819 method_59922() { return field_5974; } // getRandom
    public class_2945 method_5841() { return field_6011; } // getDataTracker

    // --- position and box
    public class_243 method_19538() { return pos; } // getPos
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); } // getBlockPos
    public int method_31477() { return class_3532.method_15357(pos.field_1352); }
    public int method_31478() { return class_3532.method_15357(pos.field_1351); }
    public int method_31479() { return class_3532.method_15357(pos.field_1350); }
    public class_1923 method_31476() { return new class_1923(method_31477() >> 4, method_31479() >> 4); } // getChunkPos
    public class_238 method_5829() { return box; } // getBoundingBox
    public float method_17681() { return type.method_17685(); } // getWidth
    public float method_17682() { return type.method_17686(); } // getHeight
    public float method_5751() { return method_17682() * 0.85F; } // getStandingEyeHeight
    public double method_23320() { return pos.field_1351 + method_5751(); } // getEyeY
    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); } // getEyePos
    /**
     * tickDelta is ignored here and the current eye position is returned, unlike Minecraft, which
     * interpolates between the previous and current position.
     */
    public class_243 method_5836(float tickDelta) { return method_33571(); } // getCameraPosVec
    public double method_23322(double s) { return pos.field_1352 + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * s; } // getParticleX
    public double method_23323(double s) { return pos.field_1351 + method_17682() * s; } // getBodyY
    public double method_23325(double s) { return pos.field_1350 + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * s; } // getParticleZ
    public class_2338 method_23314() { return class_2338.method_49637(pos.field_1352, box.field_1322 - 0.5000001, pos.field_1350); } // getVelocityAffectingPos
    public class_2680 method_55667() { return world.method_8320(method_24515()); } // getBlockStateAtPos

    public void method_5814(double x, double y, double z) { // setPosition
        pos = new class_243(x, y, z);
        float w = method_17681() / 2.0F;
        box = new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }
    public void method_33574(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); } // setPosition
    public void method_29495(class_243 p) { method_33574(p); } // refreshPositionAfterTeleport
    public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
        method_36456(yaw);
        method_36457(pitch);
        method_5814(x, y, z);
        field_6014 = x; field_6036 = y; field_5969 = z;
    }
    public void method_5859(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); } // requestTeleport
    public void method_5725(class_2338 p, float yaw, float pitch) { method_5808(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5, yaw, pitch); }
    public void method_60949(class_243 p, float yaw, float pitch) { method_5808(p.field_1352, p.field_1351, p.field_1350, yaw, pitch); }
    public double method_5707(class_243 p) { return pos.method_1025(p); } // squaredDistanceTo
    public double method_5858(class_1297 e) { return pos.method_1025(e.pos); } // squaredDistanceTo

    // --- rotation
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5791() { return headYaw; } // getHeadYaw
    public void method_5847(float headYaw) { this.headYaw = headYaw; } // setHeadYaw
    public class_2350 method_5755() { return class_2350.method_10139(class_3532.method_15357(yaw / 90.0 + 0.5) & 3); } // getMovementDirection
    public class_243 method_5720() { return method_5631(pitch, yaw); } // getRotationVector
    /**
     * tickDelta is ignored here, unlike Minecraft, which builds the vector from pitch and yaw
     * interpolated by tickDelta.
     */
    public class_243 method_5828(float tickDelta) { return method_5631(pitch, yaw); } // getRotationVec
    protected final class_243 method_5631(float pitch, float yaw) { // getRotationVector
        float p = pitch * 0.017453292F, y = -yaw * 0.017453292F;
        float h = class_3532.method_15362(y), i = class_3532.method_15374(y), j = class_3532.method_15362(p), k = class_3532.method_15374(p);
        return new class_243(i * j, -k, h * j);
    }

    // --- velocity and movement
    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18799(class_243 v) { velocity = v; } // setVelocity
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }
    public void method_5762(double x, double y, double z) { method_18799(velocity.method_1031(x, y, z)); field_6007 = true; } // addVelocity
    public class_243 method_60478() { return velocity; } // getMovement
    public boolean method_24828() { return onGround; } // isOnGround
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5740() { return noGravity; } // hasNoGravity
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    protected double method_7490() { return 0.0; } // getGravity
    public void method_56990() { if (!noGravity && method_7490() != 0.0) method_18799(velocity.method_1031(0, -method_7490(), 0)); } // applyGravity
    public float method_49476() { return 0.0F; } // getStepHeight
    public boolean method_5787() { return !world.method_8608(); } // isLogicalSideForUpdatingMovement

    public void method_5724(float speed, class_243 input) { // updateVelocity
        double d = input.method_1027();
        if (d < 1.0E-7) return;
        class_243 v = (d > 1.0 ? input.method_1029() : input).method_1021(speed);
        float s = class_3532.method_15374(yaw * 0.017453292F), c = class_3532.method_15362(yaw * 0.017453292F);
        method_18799(velocity.method_1031(v.field_1352 * c - v.field_1350 * s, v.field_1351, v.field_1350 * c + v.field_1352 * s));
    }

    /**
     * Only collision clipping, the collision and on-ground flags, velocity zeroing and
     * fall-distance counting happen here, unlike Minecraft, whose move also handles fall landing
     * and fall damage, block step effects and block velocity multipliers.
     */
    public void method_5784(class_1313 type, class_243 mv) { // move
        if (field_5960) {
            method_5814(pos.field_1352 + mv.field_1352, pos.field_1351 + mv.field_1351, pos.field_1350 + mv.field_1350);
            return;
        }
        class_243 v = method_17835(mv);
        if (v.method_1027() > 1.0E-7) method_5814(pos.field_1352 + v.field_1352, pos.field_1351 + v.field_1351, pos.field_1350 + v.field_1350);
        boolean xb = Math.abs(mv.field_1352 - v.field_1352) > 1.0E-5, zb = Math.abs(mv.field_1350 - v.field_1350) > 1.0E-5;
        field_5976 = xb || zb;
        field_5992 = mv.field_1351 != v.field_1351;
        onGround = field_5992 && mv.field_1351 < 0.0;
        if (field_5976) method_18800(xb ? 0.0 : velocity.field_1352, velocity.field_1351, zb ? 0.0 : velocity.field_1350);
        if (field_5992) method_18800(velocity.field_1352, 0.0, velocity.field_1350);
        if (onGround) field_6017 = 0.0F; else if (v.field_1351 < 0.0) field_6017 -= (float) v.field_1351;
    }

    // adjustMovementForCollisions: block collisions, then a step up where the step height allows it
    private class_243 method_17835(class_243 mv) {
        class_238 b = box;
        List<class_265> none = List.of();
        // Only block collision shapes from the world are used because the extra shape list is
        // empty, unlike Minecraft, which also adds collision shapes of nearby entities and the
        // world border.
        class_243 v = mv.method_1027() == 0.0 ? mv : method_20736(this, mv, b, world, none);
        boolean xb = mv.field_1352 != v.field_1352, zb = mv.field_1350 != v.field_1350, landing = mv.field_1351 != v.field_1351 && mv.field_1351 < 0.0;
        if (method_49476() > 0.0F && (landing || onGround) && (xb || zb)) {
            class_238 b2 = landing ? b.method_989(0.0, v.field_1351, 0.0) : b;
            class_238 b3 = b2.method_1012(mv.field_1352, method_49476(), mv.field_1350);
            if (!landing) b3 = b3.method_1012(0.0, -1.0E-5, 0.0);
            List<class_265> list = method_59920(this, world, none, b3);
            for (float g : method_59921(b2, list, method_49476(), (float) v.field_1351)) {
                class_243 v2 = method_20737(new class_243(mv.field_1352, g, mv.field_1350), b2, list);
                if (v2.method_37268() > v.method_37268()) return v2.method_1031(0.0, -(b.field_1322 - b2.field_1322), 0.0);
            }
        }
        return v;
    }

    public static class_243 method_20736(class_1297 e, class_243 mv, class_238 b, class_1937 world, List<class_265> shapes) { // adjustMovementForCollisions
        return method_20737(mv, b, method_59920(e, world, shapes, b.method_1012(mv.field_1352, mv.field_1351, mv.field_1350)));
    }

    private static List<class_265> method_59920(class_1297 e, class_1937 world, List<class_265> regular, class_238 b) { // findCollisionsForMovement
        List<class_265> list = new ArrayList<>(regular);
        for (class_265 s : world.method_20812(e, b)) list.add(s);
        return list;
    }

    private static float[] method_59921(class_238 b, List<class_265> shapes, float max, float exclude) { // collectStepHeights
        TreeSet<Float> set = new TreeSet<>();
        for (class_265 s : shapes) for (class_238 o : s.method_1090()) for (double y : new double[] {o.field_1322, o.field_1325}) {
            float g = (float) (y - b.field_1322);
            if (g >= 0.0F && g != exclude && g <= max) set.add(g);
        }
        float[] fs = new float[set.size()];
        int i = 0;
        for (float f : set) fs[i++] = f;
        return fs;
    }

    private static class_243 method_20737(class_243 mv, class_238 b, List<class_265> shapes) { // adjustMovementForCollisions
        if (shapes.isEmpty()) return mv;
        double x = mv.field_1352, y = mv.field_1351, z = mv.field_1350;
        if (y != 0.0) { y = clip(1, b, shapes, y); if (y != 0.0) b = b.method_989(0.0, y, 0.0); }
        boolean zFirst = Math.abs(x) < Math.abs(z);
        if (zFirst && z != 0.0) { z = clip(2, b, shapes, z); if (z != 0.0) b = b.method_989(0.0, 0.0, z); }
        if (x != 0.0) { x = clip(0, b, shapes, x); if (!zFirst && x != 0.0) b = b.method_989(x, 0.0, 0.0); }
        if (!zFirst && z != 0.0) z = clip(2, b, shapes, z);
        return new class_243(x, y, z);
    }

    // how far b can move by d on one axis (0 x, 1 y, 2 z) before touching one of the shapes' boxes
    private static double clip(int axis, class_238 b, List<class_265> shapes, double d) {
        double[] bm = {b.field_1323, b.field_1322, b.field_1321}, bx = {b.field_1320, b.field_1325, b.field_1324};
        for (class_265 s : shapes) for (class_238 o : s.method_1090()) {
            double[] om = {o.field_1323, o.field_1322, o.field_1321}, ox = {o.field_1320, o.field_1325, o.field_1324};
            boolean overlap = true;
            for (int a = 0; a < 3; a++) if (a != axis && (ox[a] <= bm[a] + 1.0E-7 || om[a] >= bx[a] - 1.0E-7)) overlap = false;
            if (!overlap) continue;
            if (d > 0.0 && om[axis] >= bx[axis] - 1.0E-7) d = Math.min(d, om[axis] - bx[axis]);
            else if (d < 0.0 && ox[axis] <= bm[axis] + 1.0E-7) d = Math.max(d, ox[axis] - bm[axis]);
        }
        return Math.abs(d) < 1.0E-7 ? 0.0 : d;
    }

    public void method_5632(double x, double y, double z) { // pushOutOfBlocks: nudge toward the nearest free side
        class_2338 p = class_2338.method_49637(x, y, z);
        double best = Double.MAX_VALUE;
        class_2350 dir = class_2350.field_11036;
        for (class_2350 d : class_2350.values()) {
            if (d == class_2350.field_11033 || world.method_8320(p.method_10093(d)).method_51366()) continue;
            double f = d.method_10166() == class_2350.class_2351.field_11048 ? x - p.method_10263() : d.method_10166() == class_2350.class_2351.field_11052 ? y - p.method_10264() : z - p.method_10260();
            double dist = d.method_10148() + d.method_10164() + d.method_10165() > 0 ? 1.0 - f : f;
            if (dist < best) { best = dist; dir = d; }
        }
        method_18800(dir.method_10148() != 0 ? 0.1 * dir.method_10148() : velocity.field_1352 * 0.75, dir.method_10164() != 0 ? 0.1 * dir.method_10164() : velocity.field_1351 * 0.75, dir.method_10165() != 0 ? 0.1 * dir.method_10165() : velocity.field_1350 * 0.75);
    }

    public void method_5697(class_1297 e) { // pushAwayFrom
        if (method_5794(e) || e.field_5960 || field_5960) return;
        double d = e.pos.field_1352 - pos.field_1352, f = e.pos.field_1350 - pos.field_1350, g = Math.max(Math.abs(d), Math.abs(f));
        if (g < 0.01) return;
        g = Math.sqrt(g);
        double h = Math.min(1.0, 1.0 / g);
        d = d / g * h * 0.05;
        f = f / g * h * 0.05;
        if (passengers.isEmpty() && method_5810()) method_5762(-d, 0.0, -f);
        if (e.passengers.isEmpty() && e.method_5810()) e.method_5762(d, 0.0, f);
    }
    public boolean method_5810() { return false; } // isPushable
    public boolean method_30948() { return false; } // isCollidable
    public boolean method_30949(class_1297 other) { return other.method_30948() && !method_5794(other); } // collidesWith
    public boolean method_5863() { return false; } // canHit
    public boolean method_5732() { return true; } // isAttackable
    public boolean method_5709() { return false; } // isLiving

    // --- ticking
    public void method_5773() { method_5670(); } // tick

    /**
     * Only previous position, age, water state, fire countdown and the void check are handled
     * here, unlike Minecraft, whose base tick also applies fire and lava damage, portals and
     * freezing.
     */
    public void method_5670() { // baseTick
        field_6014 = pos.field_1352; field_6036 = pos.field_1351; field_5969 = pos.field_1350;
        field_6012++;
        method_5876();
        submerged = touchingWater && world.method_8316(class_2338.method_49637(pos.field_1352, method_23320(), pos.field_1350)).method_15767(class_3486.field_15517);
        if (fireTicks > 0) fireTicks--;
        if (pos.field_1351 < world.method_31607() - 64) method_5825();
    }
    protected void method_5825() { method_31472(); } // tickInVoid

    protected boolean method_5876() { // updateWaterState
        waterHeight = fluidHeight(class_3486.field_15517);
        lavaHeight = fluidHeight(class_3486.field_15518);
        touchingWater = waterHeight > 0.0;
        if (touchingWater) { field_6017 = 0.0F; fireTicks = 0; }
        return touchingWater;
    }
    private double fluidHeight(class_6862 tag) {
        double h = 0.0;
        class_238 b = box.method_1011(0.001);
        for (int x = class_3532.method_15357(b.field_1323); x <= class_3532.method_15357(b.field_1320); x++)
            for (int y = class_3532.method_15357(b.field_1322); y <= class_3532.method_15357(b.field_1325); y++)
                for (int z = class_3532.method_15357(b.field_1321); z <= class_3532.method_15357(b.field_1324); z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_3610 fs = world.method_8316(p);
                    if (fs.method_15767(tag)) h = Math.max(h, y + fs.method_15763(world, p) - b.field_1322);
                }
        return h;
    }
    public boolean method_5799() { return touchingWater; } // isTouchingWater
    public boolean method_5869() { return submerged; } // isSubmergedInWater
    public boolean method_5771() { return lavaHeight > 0.0; } // isInLava
    public double method_5861(class_6862 tag) { return tag == class_3486.field_15517 ? waterHeight : tag == class_3486.field_15518 ? lavaHeight : 0.0; } // getFluidHeight
    public int method_5669() { return air; } // getAir
    public void method_5855(int air) { this.air = air; } // setAir
    public int method_5748() { return 300; } // getMaxAir
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20.0F)); } // setOnFireFor

    // --- flags
    public boolean method_5715() { return sneaking; } // isSneaking
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; } // isSprinting
    public boolean method_5767() { return invisible; } // isInvisible
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public void method_5803(boolean silent) { this.silent = silent; }
    public boolean method_7325() { return false; } // isSpectator
    public boolean method_5640(double d) { double l = box.method_17939() * 64.0; return d < l * l; } // shouldRender

    // --- sounds, status, damage
    public class_3419 method_5634() { return class_3419.field_15245; } // getSoundCategory
    public void method_5783(class_3414 sound, float volume, float pitch) { // playSound
        if (!silent && sound != null) world.method_55116(this, sound, method_5634(), volume, pitch);
    }
    protected class_3414 method_5737() { return null; } // getSwimSound
    public void method_5711(byte status) { } // handleStatus
    // non-living entities only give way to the void and to /kill
    public boolean method_64397(class_3218 w, class_1282 source, float amount) { // damage
        if (source != w.method_48963().method_48829() && source != w.method_48963().method_51847()) return false;
        method_31472();
        return true;
    }
    public void method_5768(class_3218 w) { method_5650(class_5529.field_26998); } // kill

    // --- removal
    public boolean method_31481() { return removalReason != null; } // isRemoved
    public boolean method_5805() { return !method_31481(); } // isAlive
    public void method_31472() { method_5650(class_5529.field_26999); } // discard
    public void method_5650(class_5529 reason) { // remove
        if (removalReason == null) removalReason = reason;
        method_5848();
        for (class_1297 p : new ArrayList<>(passengers)) p.method_5848();
    }
    public void method_5982() { } // checkDespawn

    // --- riding
    public class_1297 method_5854() { return vehicle; } // getVehicle
    public boolean method_5765() { return vehicle != null; } // hasVehicle
    public List<class_1297> method_5685() { return passengers; } // getPassengerList
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); } // getFirstPassenger
    public boolean method_5703(Predicate<class_1297> p) { for (class_1297 e : passengers) if (p.test(e)) return true; return false; } // hasPassenger
    public boolean method_5817() { return method_5703(class_1297::method_31747); } // hasPlayerRider
    public boolean method_5804(class_1297 e) { return method_5873(e, false); } // startRiding
    /**
     * The force flag is ignored and only riding oneself or the current vehicle is refused, unlike
     * Minecraft, which also checks canStartRiding and canAddPassenger unless forced and refuses a
     * vehicle that already rides this entity.
     */
    public boolean method_5873(class_1297 e, boolean force) { // startRiding
        if (e == vehicle || e == this) return false;
        method_5848();
        vehicle = e;
        e.passengers.add(this);
        return true;
    }
    public void method_5848() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } } // stopRiding
    public class_1297 method_5668() { return vehicle == null ? this : vehicle.method_5668(); } // getRootVehicle
    public boolean method_5794(class_1297 e) { return method_5668() == e.method_5668(); } // isConnectedThroughVehicle
    protected void method_5865(class_1297 p) { p.method_5814(pos.field_1352, pos.field_1351 + method_17682() * 0.75, pos.field_1350); } // updatePassengerPosition

    // --- nbt
    public class_2487 method_5647(class_2487 nbt) { // writeNbt
        nbt.method_10549("PosX", pos.field_1352); nbt.method_10549("PosY", pos.field_1351); nbt.method_10549("PosZ", pos.field_1350);
        nbt.method_10549("MotionX", velocity.field_1352); nbt.method_10549("MotionY", velocity.field_1351); nbt.method_10549("MotionZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw); nbt.method_10548("Pitch", pitch);
        nbt.method_10556("OnGround", onGround); nbt.method_10556("NoGravity", noGravity); nbt.method_10556("Silent", silent);
        nbt.method_25927("UUID", uuid);
        return nbt;
    }
    public void method_5651(class_2487 nbt) { // readNbt
        method_5808(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        method_18800(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        onGround = nbt.method_10577("OnGround"); noGravity = nbt.method_10577("NoGravity"); silent = nbt.method_10577("Silent");
        if (nbt.method_10545("UUID")) uuid = nbt.method_25926("UUID");
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "#" + id; }

    // Entity.RemovalReason
    public enum class_5529 {
        field_26998, // KILLED
        field_26999; // DISCARDED
    }
}
