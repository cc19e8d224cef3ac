/*
 * Holds one tornado's captured entities and pushes them around its center each call. grabEntities
 * is the per-tick entry point: it rescans the lower grab box every 35 ticks into prevList and adds
 * new finds to the mob, debris and vehicle lists, then spins everything still valid. Between
 * rescans, a tracked mob or vehicle is kept only while it was in the last scan, and debris only
 * while the storm is still its method_24921. spinEntity turns the distance band from
 * getPullingType into tangential push and lift, using the per-entity counter read by method_5669
 * and written by method_5855. Band radii are cached by updatePullVals, so it has to be called
 * again after the storm's type or grab distance changes.
 */
package net.jaltevia.storm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_8836;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.BP;
import net.jaltevia.help.MutableTriplet;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core.DebrisManipulator;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.player.PlayerInputAccount;

public class TornadoRotator {

    private final TornadoEntity storm;
    /**
     * Debris captured by this storm; each entry has had the storm set through method_7432 and its
     * UUID as host, and is dropped once method_24921 is no longer the storm.
     */
    private List<DebrisEntity> debris = new ArrayList<>();
    /**
     * Entities whose method_5709 was true at scan time, cast to class_1309; filled only by the
     * 35-tick scan.
     */
    private List<class_1309> mobs = new ArrayList<>();
    /**
     * At most 10 entries, each found within pullRadius/limit of the storm when added.
     */
    private List<class_8836> vehicles = new ArrayList<>();
    /**
     * Result of the latest 35-tick scan. Mob and vehicle loops test membership in it, so the list
     * must be refreshed before anything new can be kept.
     */
    private List<class_1297> prevList;
    /**
     * Spout band radii (A near, B mid), fixed at construction.
     */
    private final MutableTriplet<Integer, Integer, Integer> spoutPullVals;
    /**
     * Tornado band radii: A near, B mid, C the pull radius at the time of the last update.
     */
    private MutableTriplet<Integer, Integer, Integer> tornadoPullVals;
    /**
     * Candidates in the upper grab box, refreshed every 80 ticks and reused stale in between.
     */
    private List<class_1309> tempList = new ArrayList<>();
    /**
     * Null unless debris velocity packets are forced by config; refreshed every 80 ticks.
     */
    private List<class_1657> playersForDebrisUpdates = null;

    public TornadoRotator(TornadoEntity tornado)
    {
        this.storm = tornado;
        // storm is assigned first because getPullRadius reads storm.getStats(); spout bands are
        // set here once, while tornado bands come from updatePullVals.
        this.spoutPullVals = MutableTriplet.of(10, 15, getPullRadius());
        updatePullVals(tornado);
        prevList = List.of();
    }

    public void updatePullVals(TornadoEntity tornado)
    {
        // Near and mid start at 37% and 73% of the radius; a radius of 60 gives 22.2 and 43.8
        // before method_15357.
        tornadoPullVals = MutableTriplet.of(class_3532.method_15357(getPullRadius() * 0.37), class_3532.method_15357(getPullRadius() * 0.73), getPullRadius());

        byte tornadoType = tornado.getTornadoTypeForRotator();
        // Types 2, 3 and 4 replace only the near band, with 22, 33 or 44, whatever the radius.
        // With radius 50 and type 4, near is 44 and mid stays at the value from 36.5, so
        // getPullingType never returns band 1.
        switch (tornadoType)
        {
            case 2 -> {
                tornadoPullVals.updateA(22);
            }
            case 3 -> {
                tornadoPullVals.updateA(33);
            }
            case 4 -> {
                tornadoPullVals.updateA(44);
            }
            default -> {}
        }
    }

    public List<DebrisEntity> getDebris()
    {
        return debris;
    }

    public List<class_1309> getRotatingMobs()
    {
        return mobs;
    }

    public boolean maxMobsReached()
    {
        // The cap grows by two per type step: a config of 10 with type 3 allows 16 mobs.
        return mobs.size() >= ModConfig.getMaxMobsPerTornado() + (2 * storm.getTornadoTypeForRotator());
    }

    public boolean maxDebrisReached()
    {
        int num = ModConfig.getMaxDebrisPerTornado();
        // Only stages 3–5 add to the base; any other ripType keeps the config value.
        switch (storm.getStats().ripType)
        {
            case STAGE3 -> num += 5;
            case STAGE4 -> num += 10;
            case STAGE5 -> num += 15;
        }

        // Demon storms add 20 more: config 20 at STAGE4 on a demon gives a limit of 50.
        return debris.size() >= (num + (storm.isDemon() ? 20 : 0));
    }

    public int getPullRadius()
    {
        // Read fresh on every call, unlike the band radii cached in tornadoPullVals.
        return storm.getStats().grabDistance;
    }

    private class_238 getGrabBox(boolean tempBox)
    {
        byte downwardOffset = 10;
        byte bobbingRegion = 6;

        // Starts as a box around the point 32 above the storm, widened by the pull radius sideways
        // and 64 vertically; only its height is then changed.
        class_238 box = new class_238(storm.method_24515().method_10086(32)).method_1009(getPullRadius(), 64.0, getPullRadius());
        // The temporary box spans from idealLiftHeight to 70 above the storm, and the normal box
        // from 10 below to idealLiftHeight+6. The two therefore share a 6-block band at the lift
        // height.
        if (tempBox)
        {
            box = box.method_35575(storm.method_31478()+storm.getStats().idealLiftHeight).method_35578(storm.method_31478() + 64 + bobbingRegion);
        }
        else
        {
            box = box.method_35575(storm.method_31478() - downwardOffset).method_35578(storm.method_31478()+storm.getStats().idealLiftHeight + bobbingRegion);
        }

        return box;
    }

    public void grabEntities()
    {
        // While the ripper is beyond loaded range, debris and mobs are dropped so nothing is held
        // or spun. Vehicles and tempList are left as they are.
        if (storm.getRipper() != null && storm.getRipper().isBeyondLoadedRange())
        {
            if (!debris.isEmpty() || !mobs.isEmpty()) {
                debris.clear();
                mobs.clear();
            }

            return;
        }

        // Every 40 ticks, a demon close to a player or a passive firenado spawns one debris entity
        // 20 blocks above itself. This happens only if the debris cap allows and the block state
        // there passes method_26215.
        if (((storm.isDemon() && storm.isCloseToPlayer()) || storm.isPassiveFirenado()) && storm.field_6012 % 40 == 0)
        {
            if (!maxDebrisReached())
            {
                class_2338 spawnPos = storm.method_24515().method_10086(20);
                if (storm.method_37908().method_8320(spawnPos).method_26215())
                {
                    DebrisEntity deb = DebrisEntity.createDebris(WCEntities.DEBRIS, storm, spawnPos, class_2246.field_10036.method_9564(), true);
                    deb.method_5725(storm.method_24515().method_10086(20), 0.0F, 0.0F);
                    deb.method_37908().method_8649(deb);
                }
            }
        }

        if (storm.field_6012 % 35 == 0)
        {
            // Scans the normal grab box, skipping entities that pass method_5869, are in an
            // invalid mode or are wind-immune.
            List<class_1297> list = storm.method_37908().method_8390(class_1297.class, getGrabBox(false), o -> !o.method_5869() && !Utils.inInvalidMode(o) && !Utils.isWindImmuneMob(o));

            for (class_1297 entity : list)
            {
                // class_1420 instances are never captured in any list.
                if (!(entity instanceof class_1420))
                {
                    // A vehicle is recorded here and then still goes through the mob and debris
                    // checks below.
                    if (entity instanceof class_8836 veh)
                    {
                        double distXZ = Utils.distanceXZ(veh.method_24515(), storm.method_24515());
                        // For a radius of 60, a type at or below 0 takes vehicles within 30
                        // blocks, and other types within 50.
                        float limit = storm.getTornadoTypeForRotator() <= 0 ? 2 : 1.2f;
                        if (distXZ < (getPullRadius()/limit) && !vehicles.contains(veh) && vehicles.size() < 10)
                            vehicles.add(veh);
                    }

                    boolean normal = entity.method_5709();
                    boolean isDebris = entity.method_5864() == WCEntities.DEBRIS;

                    // Players bypass the mob cap, but not the debris cap when method_5709 is
                    // false. Entities that are neither normal nor debris pass this test but are
                    // added to no list.
                    if (!mobs.contains(entity) && !debris.contains(entity) && !(normal && maxMobsReached() && !entity.method_31747()) && !(!normal && maxDebrisReached()))
                    {
                        if (normal)
                        {
                            if (!mobs.contains(entity))
                            {
                                // Removing the entity from tempList keeps
                                // pullEntitiesAboveTemporarily from spinning it a second time in
                                // the same call.
                                mobs.add((class_1309) entity);
                                if (tempList.contains(entity))
                                {
                                    tempList.remove(entity);
                                }
                            }
                        }
                        else if (isDebris && !debris.contains(entity))
                        {
                            // Debris whose owner is a player currently manipulating that exact
                            // entity is left alone.
                            if (((DebrisEntity)entity).method_24921() instanceof class_1657 player)
                            {
                                DebrisManipulator data = (DebrisManipulator)player;
                                if (data.getManipulatingDebris() == entity)
                                {
                                    continue;
                                }
                            }

                            ((DebrisEntity) entity).method_7432(storm);

                            ((DebrisEntity) entity).setTornadoHost(storm.method_5667());
                            debris.add((DebrisEntity) entity);
                            entity.method_5660(true);
                        }
                    }
                }
            }

            // Replaced only on scan ticks, so an entity that leaves the box keeps being treated as
            // present until the next scan.
            prevList = list;
        }

        // Runs every call, after the scan and before vehicles, mobs and debris are handled.
        pullEntitiesAboveTemporarily();

        if (storm.field_6012 % 4 == 0 && !vehicles.isEmpty())
        {
            // value is 0.4 for type 0, 0.6 for types below 3 (negative ones included) and 0.8 from
            // type 3 up.
            float value = storm.getTornadoTypeForRotator() == 0 ? 0.4f : storm.getTornadoTypeForRotator() < 3 ? 0.6f : 0.8f;
            float limit = storm.getTornadoTypeForRotator() <= 0 ? 2 : 1.2f;
            Iterator<class_8836> vehicleIterator = vehicles.iterator();
            while (vehicleIterator.hasNext())
            {
                class_8836 vehicle = vehicleIterator.next();
                // A vehicle missing from the last scan or failing the validity checks is removed
                // at once. One that is still present gets method_64397 only when it can see the
                // tornado.
                if (!vehicle.method_5869() && !Utils.inInvalidMode(vehicle) && prevList.contains(vehicle))
                {
                    if (canEntitySeeTornado(vehicle))
                    {
                        vehicle.method_64397((class_3218)storm.method_37908(), storm.method_37908().method_48963().method_48830(), value);
                    }

                    double distXZ = Utils.distanceXZ(vehicle.method_24515(), storm.method_24515());
                    // Uses the same pullRadius/limit threshold as capture, so a vehicle is dropped
                    // as soon as it drifts past the radius it was taken in.
                    if (distXZ > (getPullRadius()/limit))
                    {
                        vehicleIterator.remove();
                    }
                }
                else vehicleIterator.remove();
            }
        }
        
        Iterator<class_1309> mobsIterator = mobs.iterator();
        while (mobsIterator.hasNext())
        {
            class_1309 ent = mobsIterator.next();
            if (!ent.method_5869() && !Utils.inInvalidMode(ent) && prevList.contains(ent))
            {
                // Mobs at or above the lift height, or without a view of the column, stay tracked
                // but get no push this call.
                if (canEntitySeeTornado(ent) && (ent.method_31478() < storm.method_31478()+storm.getStats().idealLiftHeight))
                {
                    spinEntity(ent);
                }

                if (storm.isDemon() && ent.field_6012 % 100 == 0 && storm.isCloseToPlayer())
                {
                    ent.method_5639(6.0F);
                }
            }
            else 
            {
                // On release, the counter is reset to method_5748 so the next capture starts from
                // the beginning.
                ent.method_5855(ent.method_5748());
                mobsIterator.remove();
            }
        }

        Iterator<DebrisEntity> debrisIterator = debris.iterator();
        while (debrisIterator.hasNext())
        {
            DebrisEntity ent = debrisIterator.next();
            // Debris that was taken over by another owner fails the method_24921 test and is
            // removed.
            if (!ent.method_5869() && !Utils.inInvalidMode(ent) && ent.method_24921() == storm)
            {
                if (ent.method_31478() < storm.method_31478()+storm.getStats().idealLiftHeight)
                {
                    spinEntity(ent);
                }

                // The counter for spun debris rises in spinEntity. Past 350 a dispeller debris
                // calls dispel on every call, and past 400 it is also forced to collide.
                if (ent.isDispeller() && ent.method_5669() > 350)
                {
                    TornadoDispellerBlock.dispel((class_3218) storm.method_37908(), ent.method_24515(), true);

                    if (ent.method_5669() > 400)
                    {
                        ent.forceCollide();
                    }
                }
            }
            else 
            {
                debrisIterator.remove();
            }
        }
    }

    /**
     * Returns true at the first visible point. The points are the storm's column at heights 0, 5,
     * …, 55, checked with canSeeFair.
     */
    public boolean canEntitySeeTornado(class_1297 ent)
    {
        class_2338.class_2339 simple = storm.method_24515().method_25503();

        for (int i = 0; i < 12; i++)
        {
            // For type 4 and above, at steps 0, 4 and 8, an entity with method_24828 also tries
            // the points 16 blocks out in each direction whose axis isn't field_11052, using the
            // stricter direct check.
            if (storm.getTornadoTypeForRotator() >= 4 && i % 4 == 0 && ent.method_24828())
            {
                for (class_2350 dir : class_2350.values())
                {
                    if (dir.method_10166() != class_2350.class_2351.field_11052)
                    {
                        class_2338 pos = storm.method_24515().method_10086(5 * i).method_10079(dir, 16);
                        if (Utils.canSeePosDirect(ent, pos))
                            return true;
                    }
                }
            }

            // The one mutable position is reused; only its height changes on each step.
            simple.method_33098(storm.method_31478()+5 * i);
            if (Utils.canSeeFair(ent, simple))
                return true;
        }
    
        return false;
    }

    public void spinEntity(class_1297 entity)
    {
        double distXZSq = Utils.squaredDistanceXZ(storm.method_19538(), entity.method_19538());
        // The kickout radius is squared here because distXZSq is already squared. With radius 60
        // and limit 1.2, the limit is 2500.
        if (entity.method_5854() != null)
        {
            float limit = storm.getTornadoTypeForRotator() <= 0 ? 2 : 1.2f;
            float vehicleKickout = getPullRadius()/limit;
            if (distXZSq < vehicleKickout * vehicleKickout)
            {
                entity.method_5848();
            }
        }

        boolean custom = storm.getTornadoType() == 5;
        boolean spout = storm.isSpout();
        boolean terrain = entity instanceof DebrisEntity;
        // Debris reaches both thresholds 100 ticks earlier: 400/500 against 500/600 for others.
        boolean airLimitReached = entity.method_5669() > 600 - (terrain ? 100 : 0);
        boolean airLimitReaching = entity.method_5669() > 500 - (terrain ? 100 : 0);
        boolean inWater = entity.method_5799();
        // Non-spouts subtract 0.2, so a scaling of 1.0 gives 0.8.
        double scale = storm.getStats().scaling - (!storm.isSpout() ? 0.2f : 0);

        double dx = storm.method_23317() - entity.method_23317();
        double dz = storm.method_23321() - entity.method_23321();
        // Bearing from the entity toward the storm in degrees, shifted by -90. A storm due +x of
        // the entity gives atan2 0, so -90, then wrapped into [-180, 180).
        float angle = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90;
        float wrappedAngle = angle % 360.0f;
        if (wrappedAngle >= 180.0f) wrappedAngle -= 360.0f;
        else if (wrappedAngle < -180.0f) wrappedAngle += 360.0f;

        byte pullType = getPullingType(spout, distXZSq);
        float lift = getLift(spout, storm.getStats().liftSpeed, inWater, pullType, terrain);

        if (terrain && storm.getStats().ripType.shouldUseWideDestruction() && entity.field_6012 < 10 && Utils.distanceXZ(entity.method_24515(), storm.method_24515()) > storm.getStats().pathSize)
        {
            lift *= 2.0f;
        }

        // The base is -16 for tornadoes and -1 for spouts. It is doubled for debris, and
        // multiplied by 2.5 (3.0 at type 1) for debris near the air limit. A tornado mob at scale
        // 0.8 is turned by 75-16-8 = 51 degrees.
        double angleOffset = (!storm.isSpout() ? -16 : -1) * (terrain ? airLimitReaching ? storm.getTornadoTypeForRotator() == 1 ? 3.0f : 2.5f : 2.0f : 1.0f);
        wrappedAngle = class_3532.method_15393((float)(wrappedAngle+(75.0f + angleOffset - (10.0f * scale))));
        float xSpin = (float)Math.cos(-wrappedAngle * 0.01745329F - 3.1415927F);
        float zSpin = (float)Math.sin(-wrappedAngle * 0.01745329F - 3.1415927F);
        // Near the air limit, players are pushed 3.2 times as fast and others 2.5 times, before
        // the mob multiplier.
        float speed = storm.getStats().grabSpeed * (airLimitReaching ? entity instanceof class_1657 ? 3.2f : 2.5f : 1.0f);
        speed *= storm.getStats().grabMultiplierForMobs;

        float moveX = xSpin * speed;
        float moveZ = zSpin * speed;
        
        float multiple = getGrabSpeed(inWater, spout, entity.method_24828() && entity.method_31747(), terrain, pullType);
        moveX *= multiple;
        moveZ *= multiple;

        // Past the air limit, lift falls to 3% when method_24828 is true, and otherwise to 70
        // minus method_43048(20) percent. Below it, strength is 100 minus the storm's random
        // falloff.
        float strength = airLimitReached ? entity.method_24828() ? 3 : 70-storm.method_59922().method_43048(20) : 100-storm.getRandomStrengthVariationFallOff();
        lift *= (strength/100.0f);

        class_243 motion = new class_243(0, 0, 0);

        if (entity.method_31747())
        {
            PlayerInputAccount account = Global.wind.getInputAccount(entity.method_5667(), storm.method_5667());
            if (account != null)
            {
                // On a PuddleBlock the push is boosted, doubling horizontal motion and adding 50%
                // lift inside the mid band, and tripling all three in the outer band. A sound
                // plays every 10 ticks.
                if (entity.method_55667().method_26204() instanceof PuddleBlock)
                {
                    moveX *= pullType < 2 ? 2.0f : 3.0f;
                    moveZ *= pullType < 2 ? 2.0f : 3.0f;
                    lift *= pullType < 2 ? 1.5f : 3.0f;

                    if (entity.field_6012 % 10 == 0)
                    {
                        Utils.playSound(null, storm.method_37908(), entity.method_24515(), class_3417.field_14756, class_3419.field_15245, 1.0f, 1.5f+(entity.method_59922().method_43057()*0.5f));
                    }
                }
                else
                {
                    float sideways = account.getSidewaysInput();
                    float forward = account.getForwardInput();
                    
                    class_243 lookingDir = entity.method_5720();
                    // A horizontal vector perpendicular to the look direction: looking along
                    // (0,0,1) gives (1,0,0).
                    class_243 rightDir = new class_243(lookingDir.field_1350, 0, -lookingDir.field_1352).method_1029();
                    motion = lookingDir.method_1021(forward).method_1019(rightDir.method_1021(sideways));
                    // Normalizes only a non-zero vector, which avoids dividing by a zero length
                    // when there is no input.
                    if (motion.method_1027() > 0.0)
                    {
                        motion = motion.method_1029();
                    }
        
                    float mult = 0;
                    // Steering is zero in the inner band. Elsewhere it is 0.03 by default, 0.01
                    // when method_24828 is false and 0.05 when method_5624 is true.
                    if (pullType != 0)
                    {
                        mult = 0.03f;
                        if (!entity.method_24828())
                        {
                            mult = 0.01f;
                        }
                        else if (entity.method_5624())
                        {
                            mult = 0.05f;
                        }
                    }

                    // With the custom type 5 pull, a grounded player with method_5715 gets strong
                    // steering and no lift.
                    if (custom && CustomTornadoConfig.getPullType(true) == 5 && entity.method_24828() && entity.method_5715())
                    {
                        mult = 0.15f;
                        lift = 0.0f;
                    }

                    motion = motion.method_1021(mult);
                }
            }
        }

        // Outside the inner band, horizontal push is capped at maxGrabAnnoyance, with 0.05 extra
        // in the mid band. The cap is applied after the puddle boost, so that boost is limited
        // too.
        if (pullType != 0)
        {
            float maxAnnoyance = storm.getStats().maxGrabAnnoyance;
            float maxSpeed = pullType == 2 ? maxAnnoyance : maxAnnoyance + 0.05f;

            moveX = class_3532.method_15363(moveX, -maxSpeed, maxSpeed);
            moveZ = class_3532.method_15363(moveZ, -maxSpeed, maxSpeed);
        }
        
        double XFinal = entity.method_18798().field_1352 + motion.field_1352;
        double YFinal = entity.method_18798().field_1351;
        double ZFinal = entity.method_18798().field_1350 + motion.field_1350;

        // X subtracts and Z adds; together with the -π shift in xSpin and zSpin, this fixes the
        // direction of rotation.
        XFinal += -moveX;
        YFinal += lift;
        ZFinal += moveZ;

        if (entity instanceof class_1309 || terrain)
        {
            // Past the limit, a grounded entity has its counter reset. An airborne non-debris one
            // is reset only when the random roll and the storm's 50-tick check both hit, and
            // airborne debris is never reset here.
            if (airLimitReached)
            {
                if (entity.method_24828())
                {
                    entity.method_5855(entity.method_5748());
                }
                else if (storm.method_59922().method_43048(4) == 0 && storm.field_6012 % 50 == 0 && !terrain)
                {
                    entity.method_5855(entity.method_5748());
                }
            }
            else if (!entity.method_5799())
            {
                // The counter grows by one per spin while method_5799 is false, which is what
                // moves entities toward the air limits.
                entity.method_5855(entity.method_5669() + 1);
            }

            entity.method_18800(XFinal, YFinal, ZFinal);

            if (ModConfig.forceDebrisVelocityUpdates() && terrain)
            {
                // playersForDebrisUpdates may be null if the config was off at the last 80-tick
                // refresh.
                WCNetworkServer.sendDebrisVelocityPacket((DebrisEntity)entity, XFinal, YFinal, ZFinal, playersForDebrisUpdates);
            }

            if (entity.method_31747() || entity.method_5817())
            {
                entity.field_6037 = true;
            }

            if (custom && entity.method_5709() && CustomTornadoConfig.getPullType(true) == 5) //no fall damage build-up with the specialized pull type
            {
                entity.field_6017 = 0.0f;
            }
        }
    }

    private byte getPullingType(boolean spout, double distSq)
    {
        // Distances are squared against squared radii. With near 22 and mid 43, distSq 400 gives
        // 0, 600 gives 1 and 2000 gives 2.
        int near = tornadoPullVals.getA();
        int mid = tornadoPullVals.getB();

        if (spout)
        {
            // Spout bands are fixed at 10 and 15 blocks, so they end at 100 and 225 squared.
            near = spoutPullVals.getA();
            mid = spoutPullVals.getB();
            if (distSq <= near*near)
            {
                return 0;
            }
            else if (distSq <= mid*mid)
            {
                return 1;
            }
    
            return 2;
        }

        //just a normal tornado...
        if (distSq <= near*near)
        {
            return 0;
        }
        else if (distSq <= mid*mid)
        {
            return 1;
        }
        
        return 2;
    }
    
    /**
     * Lift is 2.0× input in the inner band, 1.4× in the mid band and 0.7× outside; in water, the
     * mid and outer bands use 1.0× and 0.6×. Debris gets ×1.2 at type 1.
     */
    private float getLift(boolean spout, float input, boolean inWater, byte pullType, boolean debris) //calculate vertical lift depending on how far object is from center
    {
        float debrisMult = storm.getTornadoTypeForRotator() == 1 ? 1.2f : 1.0f;
        switch (pullType)
        {
            case 0 -> {
                return (input * 2.0f) * (debris ? debrisMult : 1.0f);
            }
            case 1 -> {
                return (inWater ? (input * 1.0f) : (input * 1.4f)) * (debris ? debrisMult : 1.0f);
            }
            default -> {
                return (inWater ? (input * 0.6f) : (input * 0.7f)) * (debris ? debrisMult : 1.0f);
            }
        }
    }

    private float getGrabSpeed(boolean inWater, boolean spout, boolean playerOnGround, boolean debris, byte pullType)
    {
        // The 0.4 debris base is added only in the inner band, which is the same for every type.
        float base = debris ? 0.4f : 0.0f;

        // Types 2, 3 and 4 raise the mid and outer factors step by step, and any other type uses
        // the default table. Water is checked before playerOnGround, so a grounded player in water
        // gets the water value.
        switch (storm.getTornadoTypeForRotator())
        {
            case 2 -> {
                switch (pullType)
                {
                    case 0 -> {
                        return base+(playerOnGround ? 3.5f : 1.0f);
                    }
                    case 1 -> {
                        return inWater ? 0.65f : playerOnGround ? 5.0f : 1.2f;
                    }
                    default -> {
                        return inWater ? 0.4f : playerOnGround ? 1.7f : 1.0f;
                    }
                }
            }
            case 3 -> {
                switch (pullType)
                {
                    case 0 -> {
                        return base+(playerOnGround ? 3.5f : 1.0f);
                    }
                    case 1 -> {
                        return inWater ? 0.7f : playerOnGround ? 5.9f : 1.3f;
                    }
                    default -> {
                        return inWater ? 0.45f : playerOnGround ? 1.8f : 1.0f;
                    }
                }
            }
            case 4 -> {
                switch (pullType)
                {
                    case 0 -> {
                        return base+(playerOnGround ? 3.5f : 1.0f);
                    }
                    case 1 -> {
                        return inWater ? 0.75f : playerOnGround ? 6.5f : 1.5f;
                    }
                    default -> {
                        return inWater ? 0.5f : playerOnGround ? 1.8f : 1.0f;
                    }
                }
            }
            default -> {
                switch (pullType)
                {
                    case 0 -> {
                        return base+(playerOnGround ? 3.5f : 1.0f);
                    }
                    case 1 -> {
                        return inWater ? 0.6f : playerOnGround ? 3.0f : 0.9f;
                    }
                    default -> {
                        return inWater ? 0.4f : playerOnGround ? 1.4f : 0.8f;
                    }
                }
            }
        }
    }

    private void pullEntitiesAboveTemporarily()
    {
        // Every 80 ticks, the player list for debris packets and the candidate list are refreshed;
        // between refreshes, the old tempList is spun again.
        if (storm.field_6012 % 80 == 0)
        {
            if (ModConfig.forceDebrisVelocityUpdates())
            {
                playersForDebrisUpdates = Utils.getPlayersIn(storm.method_37908(), new class_238(BP.of(storm.method_33571())).method_1014(128));
            }
            else if (playersForDebrisUpdates != null)
            {
                playersForDebrisUpdates = null;
            }

            class_238 box = getGrabBox(true);
            // Tracked mobs are excluded at refresh time, and mobs captured later are removed when
            // the scan adds them.
            tempList = storm.method_37908().method_8390(class_1309.class, box, o -> !mobs.contains(o) && !o.method_5869() && !Utils.inInvalidMode(o) && !Utils.isWindImmuneMob(o));
        }

        // Small custom tornadoes skip the upper pull, though the lists above are still refreshed.
        boolean customSmall = storm.getTornadoType() == 5 && CustomTornadoConfig.getScaling() <= 0.55f;
        if (!customSmall)
        {
            byte num = 0;
            for (class_1309 entity : tempList)
            {
                if (!entity.method_5869() && !Utils.inInvalidMode(entity))
                {
                    // Players are always handled, and others only while num is at most 10. Players
                    // also raise num, so at most 11 entities are handled before non-players stop.
                    if (entity.method_31747() || num <= 10)
                    {
                        // Candidates more than 64 blocks above the storm are not spun.
                        if (canEntitySeeTornado(entity) && entity.method_31478() < storm.method_31478()+64)
                        {
                            spinEntity(entity);
                        }

                        num++;
                    }
                }
            }
        }
    }
}
