/*
 * Decides, tick by tick, which blocks around a tornado become flying debris, get broken, or are
 * swapped for another state, and applies those outcomes to the world. tick() branches by tornado
 * kind. Demon and passive-firenado tornadoes place a block on open ground near the funnel, and
 * spouts scatter puddles. All others sample blocks in a box (wide for STAGE4 and STAGE5, tall and
 * narrow otherwise) and pass each one to rip() with chances taken from RipType. The ripper keeps
 * some state: isBeyondLoadedRange and playerNearbyForRipping are refreshed on a chunk change or
 * every 60 ticks, and protectedAreaTime is a countdown that PROTECT blocks start and that lowers
 * rip odds while it runs. Every 20 ticks RipType.destroyWithinFunnel also rips around the upper
 * funnel, reaching these fields through tornado.getRipper().
 */
package net.jaltevia.storm;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2791;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3737;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.tools.TornadoDestructionInfo;
import net.jaltevia.global.tools.TornadoDestructionInfo.BlockDestroyType;
import net.jaltevia.help.Materials;
import net.jaltevia.help.MutableQuad;
import net.jaltevia.help.OneOrBoth;
import net.jaltevia.help.Utils;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;

public class TornadoRipper {
    private final TornadoEntity tornado;
    private final class_1937 world;
    /**
     * True when checkIfBeyondLoadedRange found the tornado's chunk, or one of the eight chunks
     * around it, too far from any player. While it is true, tick and destroyWithinFunnel only
     * touch blocks in the tornado's own chunk, and rip() never spawns debris.
     */
    private boolean isBeyondLoadedRange = false;
    /**
     * Zero rip chances, swapped in when a block lies beyond grabDistance so that it can be
     * destroyed or replaced but never grabbed. Not the same thing as RipType.NONE.
     */
    private static final Pair<Float, Float> NONE = Pair.of(0F, 0F);
    /**
     * Puddle state with FLOOD_DIST 1, placed by spouts and by the cyclone variant of custom
     * tornadoes.
     */
    private static final class_2680 PUDDLE_FLOOD = WCBlocks.PUDDLE.method_9564().method_11657(PuddleBlock.FLOOD_DIST, 1);
    /**
     * Set only by checkIfBeyondLoadedRange, and true only when the tornado's own chunk failed the
     * distance test; the checks on neighbouring chunks leave it false. The local farOut inside
     * tick shadows this field.
     */
    private boolean farOut = false;
    /**
     * Starts true, so ripping is allowed until the first refresh in tick. After that it needs the
     * tornado to be within loaded range and a non-null result from the world's player lookup with
     * range 200.
     */
    private boolean playerNearbyForRipping = true;
    /**
     * Countdown in ticks. It is set to 80 when a PROTECT block is met and to 20 when rip() gets an
     * info whose D flag is true, in both cases only after the previous countdown has run out.
     * While it is above 20, ordinary rips are cancelled; from 1 to 20 they run at a quarter of
     * their chance.
     */
    private int protectedAreaTime = 0;

    public TornadoRipper(TornadoEntity torn) {
        this.tornado = torn;
        // The world is captured once at construction, so this ripper always acts on the world the
        // tornado was in when it was created.
        this.world = torn.method_37908();
    }

    public void tick() {
        // For tornado types 5 and up, a custom override above -1 decides the level; otherwise the
        // global setting does. lvl2 means a level above 1. For example, an override of 1 gives
        // false even if the global level is 3.
        boolean lvl2 = (tornado.getTornadoType() >= 5 && CustomTornadoConfig.getDestructionLvlOverride() > -1 ? CustomTornadoConfig.getDestructionLvlOverride() > 1 : ModConfig.getTornadoDestructionLvl() > 1);
        boolean demon = tornado.isDemon();
        RipType ripType = tornado.getStats().ripType;
        byte type = tornado.getTornadoType();
        if (demon || tornado.isPassiveFirenado()) {
            // Demons act every 10 ticks and passive firenados every 60; both return afterwards, so
            // none of the later logic runs for them.
            if (tornado.field_6012 % (demon ? 10 : 60) != 0) {
                return;
            }
            if (demon && !tornado.isCloseToPlayer()) {
                return;
            }
            // Scans around a point 4 above the tornado, with extents 7, 5, 7.
            for (class_2338 pos : class_2338.method_25996(tornado.method_24515().method_10086(4), 7, 5, 7)) {
                // Each position is first skipped with 80% chance. Positions more than 5 blocks
                // away get a second 80% roll, so about 20% of near positions are kept but only 4%
                // of far ones.
                if (world.method_8409().method_43057() < 0.8 || (Utils.distanceXYZ(pos, tornado.method_24515()) > 5.0 && world.method_8409().method_43057() < 0.8)) {
                    continue;
                }
                // Only an empty cell (method_26215) that sits on a non-empty one gets the new
                // block.
                if (!world.method_8320(pos).method_26215() || world.method_8320(pos.method_10074()).method_26215()) {
                    continue;
                }
                world.method_8501(pos, class_2246.field_10036.method_9564());
            }
            return;
        } else if (tornado.isSpout()) {
            // Spouts act every 20 ticks, testing 20 random positions spread pathSize horizontally
            // and 4 blocks vertically around the tornado.
            if (tornado.field_6012 % 20 == 0) {
                int numberToCheck = 20;
                class_2338 pos = tornado.method_24515();
                int range = tornado.getStats().pathSize;
                class_2338.class_2339 mut = pos.method_25503();
                int successes = 0;
                for (int i = 0; i < numberToCheck; i++) {
                    // nextInt(2r+1) - r yields -r..r. For example, pathSize 3 gives an x offset
                    // from -3 to 3.
                    int x = pos.method_10263() + tornado.method_59922().method_43048(2*range+1) - range;
                    int y = pos.method_10264() + tornado.method_59922().method_43048(9) - 4;
                    int z = pos.method_10260() + tornado.method_59922().method_43048(2*range+1) - range;
                    mut.method_10103(x, y, z);
                    // farm marks a position whose block below is class_2246.field_10362. Such a
                    // position is converted even when the puddle could not otherwise be placed
                    // there.
                    boolean farm = world.method_8320(mut.method_10074()).method_27852(class_2246.field_10362);
                    if (PUDDLE_FLOOD.method_26184(world, mut) || farm) {
                        if (farm) {
                            boolean skip = false;
                            // Looks up to 14 blocks above. A closed AdjustableCanopyBlock shelters
                            // the spot, so the spot is dropped without counting as a success.
                            for (int d = 1; d < 15; d++) {
                                class_2680 uState = world.method_8320(mut.method_10086(d));
                                if (uState.method_26204() instanceof AdjustableCanopyBlock && !uState.method_11654(AdjustableCanopyBlock.OPEN)) {
                                    skip = true;
                                    break;
                                }
                            }
                            if (skip) {
                                continue;
                            }
                            // The block below is swapped to class_2246.field_37576 before the
                            // puddle goes on top.
                            world.method_8501(mut.method_10074(), class_2246.field_37576.method_9564());
                        }
                        world.method_8501(mut, PUDDLE_FLOOD);
                        if (world.method_8409().method_43057() < 0.5F) {
                            // Half the placed puddles also get method_64310 with a delay of 5.
                            world.method_64310(mut, PUDDLE_FLOOD.method_26204(), 5);
                        }
                        successes++;
                    }
                    // Checked after every sample, so at most 4 puddles are placed per 20-tick
                    // cycle.
                    if (successes > 3) {
                        return;
                    }
                }
            }
            return;
        }

        // Only non-demon, non-spout tornadoes reach this point, so the protection countdown does
        // not advance during the early-return branches.
        if (protectedAreaTime > 0) {
            protectedAreaTime--;
        }

        // Refreshes the range flags when the tornado enters a new chunk, and otherwise every 60
        // ticks. The player search is skipped when the tornado is already beyond loaded range.
        if (!tornado.getPrevChunkPos().equals(tornado.method_31476()) || (tornado.field_6012 % 60 == 0)) {
            isBeyondLoadedRange = checkIfBeyondLoadedRange();
            playerNearbyForRipping = !isBeyondLoadedRange && (tornado.method_37908().method_8604(tornado.method_23317(), tornado.method_23318(), tornado.method_23321(), 200.0D, null) != null);
        }

        // Squared so they compare directly with the squared XZ distances below. For example,
        // grabDistance 6 gives 36.
        int grabDistSquared = tornado.getStats().grabDistance * tornado.getStats().grabDistance;
        double pathSizeSquared = tornado.getStats().pathSize * tornado.getStats().pathSize;

        boolean wideDestruction = ripType.shouldUseWideDestruction();
        // Wide stages run every 2 ticks, and nextInt(1) is always 0, so they never skip. Other
        // stages run every 5 ticks with a 1-in-3 chance.
        if (tornado.field_6012 % (wideDestruction ? 2 : 5) == 0 && world.method_8409().method_43048(wideDestruction ? 1 : 3) == 0) {
            if (wideDestruction) {
                // The box radius is pathSize scaled by 1.5 to 1.8. For example, pathSize 10 gives
                // 15 to 18.
                int pathSize = (int)(tornado.getStats().pathSize * (1.5F + tornado.method_59922().method_43057() * 0.3F));
                // Sample counts: 650 for STAGE5 and 450 for STAGE4. For custom type 5, rip-type
                // setting 6 (cyclone) gives 350 and setting 5 gives 550.
                short num = (short) (ripType == RipType.STAGE5 ? 650 : 450);
                boolean custom = type == 5;
                boolean cyclone = false;
                if (custom) {
                    cyclone = CustomTornadoConfig.getRipType(true) == 6;
                    boolean stage6 = CustomTornadoConfig.getRipType(true) == 5;
                    if (cyclone || stage6) {
                        num = (short)(stage6 ? 550 : 350);
                    }
                }

                // Beyond loaded range, the box is cut to radius 8 with 120 samples, since only the
                // own chunk can be affected anyway.
                if (isBeyondLoadedRange()) {
                    pathSize = 8;
                    num = 120;
                }

                // Draws num random positions from a box that runs from 3 below the tornado to
                // pathSize/2 above it.
                for (class_2338 pos : class_2338.method_27156(tornado.method_59922(), num, tornado.method_31477() - pathSize, tornado.method_31478() - 3, tornado.method_31479() - pathSize, tornado.method_31477() + pathSize, tornado.method_31478() + pathSize/2, tornado.method_31479() + pathSize)) {
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26215()) {
                        continue;
                    }
                    // Cyclones turn 5% of solid hits into a puddle above the block, and that block
                    // is then left alone.
                    if (cyclone && world.method_8409().method_43057() < 0.05F && PUDDLE_FLOOD.method_26184(world, pos.method_10084())) {
                        world.method_8501(pos.method_10084(), PUDDLE_FLOOD);
                        world.method_64310(pos.method_10084(), PUDDLE_FLOOD.method_26204(), 5);
                        continue;
                    }
                    // A null result means this tornado type has no interaction with the state.
                    MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> interact = TornadoDestructionInfo.getInteractType(state, TornadoEntity.getTornadoTypeFrom(type));
                    if (interact == null) {
                        continue;
                    }

                    if (isBeyondLoadedRange && !(new class_1923(pos)).equals(tornado.method_31476())) {
                        continue;
                    }

                    // A PROTECT block starts an 80-tick protection window and is not ripped
                    // itself.
                    if (interact.getA() == BlockDestroyType.PROTECT && tornado.getRipper().protectedAreaTime <= 0) {
                        protectedAreaTime = 80;
                        continue;
                    }
                    double distXZ = Utils.squaredDistanceXZ(pos, tornado.method_24515());
                    boolean farOut = false;
                    // Blocks inside pathSize are always tried. Blocks outside it get one tryFar
                    // roll each; for STAGE5 that is 1 in 3.
                    boolean close = (distXZ <= pathSizeSquared);
                    if (!close) {
                        farOut = ripType.tryFar(tornado, lvl2);
                    }
                    if (close || farOut) {
                        Pair<Float, Float> rips = ripType.getRipChances(tornado, lvl2, pos, distXZ);
                        if (distXZ > grabDistSquared) { // don't grab anything, only destroy
                            rips = NONE;
                        }
                        Pair<Float, Float> breaks = ripType.getDestroyChances(tornado, lvl2, pos, distXZ);
                        float failedAndDestroyChance = ripType.getDestroyFromFailChance(tornado, lvl2, pos);
                        Pair<Float, Float> replaces = ripType.getReplaceChances(tornado, lvl2, pos, distXZ);
                        rip(pos, rips, failedAndDestroyChance, breaks, replaces, interact);
                    }
                }
            } else {
                // STAGE2 has a 1-in-9 chance per cycle of an out-grab pass. The pass widens the
                // box to 7 times pathSize and makes every block depend on tryFar alone.
                boolean outGrab = ripType == RipType.STAGE2 && world.method_8409().method_43048(9) == 0;
                int hdist = outGrab ? 7 : 3;
                int ydist = (ripType == RipType.STAGE3 ? 3 : 5);
                // Vertical span of the box. For example, STAGE3 with pathSize 2 gives 6, and the
                // box is centred 3 above the tornado.
                int totalYDist = tornado.getStats().pathSize * ydist;

                for (class_2338 pos : class_2338.method_25996(tornado.method_24515().method_10086(totalYDist/2), hdist*tornado.getStats().pathSize, totalYDist, hdist*tornado.getStats().pathSize)) {
                    class_2680 state = world.method_8320(pos);

                    // Blocks more than 3 below the tornado are never touched.
                    if (pos.method_10264() < tornado.method_31478() - 3) {
                        continue;
                    }

                    if (state.method_26215()) {
                        continue;
                    }

                    // The name says threshold, but the value is (2*pathSize)^2. Beyond it, 4 of 5
                    // blocks are skipped. For example, pathSize 3 gives 36, which is 6 blocks.
                    double farThresholdSquared = tornado.getStats().pathSize * 2;
                    farThresholdSquared *= farThresholdSquared;

                    double distXZ = Utils.squaredDistanceXZ(pos, tornado.method_24515());

                    if ((distXZ > farThresholdSquared) && (world.field_9229.method_43048(5) != 0)) {
                        continue;
                    }

                    // beyond the loaded range only the tornado's own chunk is affected
                    if ((isBeyondLoadedRange && !(new class_1923(pos)).equals(tornado.method_31476()))) {
                        continue;
                    }

                    MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> interact = TornadoDestructionInfo.getInteractType(state, TornadoEntity.getTornadoTypeFrom(type));
                    if (interact == null) {
                        continue;
                    }
                    if (interact.getA() == BlockDestroyType.PROTECT && tornado.getRipper().protectedAreaTime <= 0) {
                        protectedAreaTime = 80;
                        continue;
                    }
                    boolean close = (!outGrab && (distXZ < pathSizeSquared));
                    // Unlike the wide branch, tryFar is rolled for every candidate here, close
                    // ones included.
                    boolean farOut = ripType.tryFar(tornado, lvl2);
                    if (farOut || close) {
                        Pair<Float, Float> rips = ripType.getRipChances(tornado, lvl2, pos, distXZ);
                        if (distXZ > grabDistSquared) { // don't grab anything, only destroy
                            rips = NONE;
                        }
                        Pair<Float, Float> breaks = ripType.getDestroyChances(tornado, lvl2, pos, distXZ);
                        float failedAndDestroyChance =ripType.getDestroyFromFailChance(tornado, lvl2, pos);
                        Pair<Float, Float> replaces = ripType.getReplaceChances(tornado, lvl2, pos, distXZ);
                        rip(pos, rips, failedAndDestroyChance, breaks, replaces, interact);
                    }
                }
            }
        }

        // Funnel-wide destruction runs only for destructive storms that are neither dying nor
        // spawning, and only every 20 ticks.
        if (!tornado.isDestructiveStorm() || tornado.getDying() || tornado.getSpawning()) {
            return;
        }
        if (tornado.field_6012 % 20 == 0) {
            ripType.destroyWithinFunnel(tornado);
        }
    }

    /**
     * Tests sight from start to 8 points above the tornado, at heights 0, 5, … 35, and returns
     * true at the first one that can be seen.
     */
    public boolean canBlockSeeTornado(class_2338 start) {
        for (int i = 0; i < 8; i++) {
            class_2338 pos = tornado.method_24515().method_10086(5*i);
            if (Utils.canSolidPositionSee(world, start, pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies one block's outcome according to info.getA(). Each probability pair holds the common
     * chance first and the rarer variant second. Replaced state data is written back into info,
     * and the method may then call itself once.
     */
    public void rip(class_2338 pos, Pair<Float, Float> ripProbs, float destroyProbIfFailRip, Pair<Float, Float> destroyProbs, Pair<Float, Float> replaceProbs, MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> info) {
        class_2680 state = info.getB();

        // The D flag of the interaction starts a short 20-tick protection window.
        if (info.getD() && protectedAreaTime <= 0) {
            protectedAreaTime = 20;
        }

        if (info.getA().isRip()) {
            float prob = (info.getA() == BlockDestroyType.RARE_RIP ? ripProbs.getSecond() : ripProbs.getFirst());
            float multiplier = 1.0F;
            float maxDebris = ModConfig.getMaxDebrisPerTornado();

            // Raises rip odds when the debris limit is high: multiplier = 1.2 + 2.5*(maxDebris-70)/100,
            // clamped to 1.2..4. E.g. maxDebris = 150 gives 3.2, and the cap is reached at maxDebris =
            // 182. RARE_RIP stays at 1.2.
            if (maxDebris >= 70.0F) {
                multiplier = Math.max(1.2F, Math.min(4, 1.2F + 2.5F * (maxDebris - 70.0F)/100.0F));

                if (info.getA() == BlockDestroyType.RARE_RIP) {
                    multiplier = 1.2F;
                }
            }

            prob *= multiplier;
            // While protection is active, non-rare rips of non-aggregate blocks are scaled down
            // when world.method_8311 is false for the position above. The scale is 0 above 20
            // ticks and 0.25 below that, and it applies to both the rip chance and the
            // fail-destroy chance.
            if (info.getA() != BlockDestroyType.RARE_RIP && (protectedAreaTime > 0 && !Materials.isAggregate(state)) && !world.method_8311(pos.method_10084())) {
                prob *= (protectedAreaTime > 20 ? 0 : 0.25F);
                destroyProbIfFailRip *= (protectedAreaTime > 20 ? 0 : 0.25F);
            }

            // Debris needs all of the following: the tornado in loaded range, a player nearby, the
            // roll passing (the dispeller block always passes), and the rotator still below its
            // debris limit.
            if ((!isBeyondLoadedRange() && playerNearbyForRipping) && ((world.field_9229.method_43057() < prob) || state.method_27852(WCBlocks.TORNADO_DISPELLER)) && !tornado.getRotator().maxDebrisReached()) {
                // two-part blocks are broken instead of becoming debris
                if (!state.method_28501().stream().anyMatch(p -> p.method_11902() == class_2756.class)) {
                    // For a state with a non-empty fluid whose block is a class_3737,
                    // class_2741.field_12508 is set to false before the state becomes debris.
                    if (!state.method_26227().method_15769() && state.method_26204() instanceof class_3737) {
                        state = state.method_11657(class_2741.field_12508, false);
                    }
                    DebrisEntity debris = DebrisEntity.createDebris(WCEntities.DEBRIS, tornado, pos, state, true);
                    // The debris is positioned at the block's own position with zero rotation
                    // before it is spawned, then recorded in the rotator's list so the rotator can
                    // track it.
                    debris.method_5725(pos, 0, 0);
                    world.method_8649(debris);
                    if (tornado.getRotator() != null) {
                        tornado.getRotator().getDebris().add(debris);
                    }
                    dealWithBamboo(pos);
                    // Bamboo above is broken first, then the source position is cleared to
                    // class_2246.field_10124.
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                } else {
                    world.method_22352(pos, TornadoDestructionInfo.shouldStateDrop(state));
                }
            }
            else if ((world.method_8409().method_43057() < (info.getA() == BlockDestroyType.RARE_RIP ? prob * 3.0F : destroyProbIfFailRip)) && !state.method_27852(WCBlocks.TORNADO_DISPELLER) && info.getA() != BlockDestroyType.MUST_RIP) {
                dealWithBamboo(pos);
                // 30% of these destructions break the block without drops; the rest silently set
                // the position to class_2246.field_10124.
                if (world.method_8409().method_43057() < 0.3) {
                    world.method_22352(pos, false);
                } else {
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                }
            } else {
                // Neither ripped nor destroyed, so the block falls back to its replacement entry
                // for the configured destruction level. With no entry, nothing happens.
                OneOrBoth<class_2680, BlockDestroyType> rData = TornadoDestructionInfo.getReplaceableState(state, TornadoEntity.getTornadoTypeFrom(tornado.getTornadoType()), ModConfig.getTornadoDestructionLvl());
                if (rData == null) {
                    return;
                }
                info.updateA(rData.getAdditional());
                info.updateC(rData);
                // Recurses with the updated type and replacement data but zero rip and destroy
                // chances, so the second call works from replaceProbs.
                rip(pos, Pair.of(0F, 0F), 0.0F, Pair.of(0F, 0F), replaceProbs, info);
            }
        }
        else if (info.getA().isBreak()) {
            // BREAK uses the first destroy chance; any other break type uses the second.
            float prob = (info.getA() == BlockDestroyType.BREAK ? destroyProbs.getFirst() : destroyProbs.getSecond());
            if (world.method_8409().method_43057() < prob) {
                dealWithBamboo(pos);
                boolean dropType = TornadoDestructionInfo.shouldStateDrop(state);
                if (dropType) {
                    world.method_22352(pos, dropType);
                } else {
                    world.method_22352(pos, false);
                }
            }
        } else if (info.getA().isReplace() && info.getC() != null) {
            // REPLACE uses the first replace chance; other replace types use the second.
            float prob = (info.getA() == BlockDestroyType.REPLACE ? replaceProbs.getFirst() : replaceProbs.getSecond());
            if (world.field_9229.method_43057() < prob) {
                // The replacement is chosen from the OneOrBoth using the tornado's random; a null
                // choice leaves the block as it is.
                class_2680 replaceable = info.getC().get(tornado.method_59922());
                if (replaceable != null) {
                    // STAGE5 tornadoes clear 2.3% of class_2246.field_10253 replacements to
                    // class_2246.field_10124 instead.
                    if (tornado.getStats().ripType == RipType.STAGE5 && replaceable.method_27852(class_2246.field_10253) && tornado.method_59922().method_43057() < 0.023) {
                        replaceable = class_2246.field_10124.method_9564();
                    }
                    world.method_8501(pos, replaceable);
                    // One replacement in five plays a sound when the original state was a log or
                    // bricks. Volume is 0.8 to 1.0 and pitch is 1.5 to about 1.83.
                    if (world.field_9229.method_43057() < 0.2) {
                        class_3414 event = null;
                        if (Materials.isLog(info.getB())) {
                            event = class_3417.field_14675;
                        } else if (Materials.isBricks(info.getB())) {
                            event = class_3417.field_21076;
                        }
                        if (event != null) {
                            Utils.playSound(null, world, pos, event, class_3419.field_15245, 0.8F + tornado.method_59922().method_43057()*0.2F, 1.5F + tornado.method_59922().method_43057()/3.0F);
                        }
                    }
                }
            }

        }
    }

    /**
     * Breaks without drops a column of class_2246.field_10211 directly above pos, up to 11 blocks,
     * stopping at the first other state. Callers run it before pos is removed.
     */
    private void dealWithBamboo(class_2338 pos) {
        class_2680 upState = world.method_8320(pos.method_10084());
        class_2338.class_2339 mut = pos.method_25503();
        if (upState.method_27852(class_2246.field_10211)) {
            for (int i = 1; i < 12; i++) {
                mut.method_33098(pos.method_10264() + i);
                if (world.method_8320(mut).method_27852(class_2246.field_10211)) {
                    world.method_22352(mut, false);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Destruction stage of a tornado. It supplies every probability used by tick and rip, plus the
     * funnel sweep.
     */
    public enum RipType {
        NONE,
        STAGE2,
        STAGE3,
        STAGE4,
        STAGE5;

        /**
         * Inverse of asByte for 0..4. Any other byte decodes to STAGE2.
         */
        public static RipType fromByte(byte b) {
            return switch (b) {
                case 0 -> NONE;
                case 1 -> STAGE2;
                case 2 -> STAGE3;
                case 3 -> STAGE4;
                case 4 -> STAGE5;
                default -> STAGE2;
            };
        }

        public byte asByte() {
            return switch (this) {
                case NONE -> 0;
                case STAGE2 -> 1;
                case STAGE3 -> 2;
                case STAGE4 -> 3;
                case STAGE5 -> 4;
                default -> 1;
            };
        }

        /**
         * STAGE4 and STAGE5 use the wide random-sample path in tick and the low minimum height in
         * the funnel sweep.
         */
        public boolean shouldUseWideDestruction() {
            return this == STAGE4 || this == STAGE5;
        }

        /**
         * Returns the common and rare rip chances. STAGE2 and STAGE3 rip more often farther out:
         * beyond 5 blocks (distSq 25) for STAGE2 and beyond 6 blocks (distSq 36) for STAGE3. At
         * level 2, common rips are lower throughout.
         */
        public Pair<Float, Float> getRipChances(TornadoEntity entity, boolean lvl2, class_2338 pos, double distSq) {
            return switch (this) {
                case STAGE2 -> {
                    if (distSq > 25) {
                        yield Pair.of(0.3F, 0.02F);
                    }
                    yield lvl2 ? Pair.of(0.08F, 0.01F) : Pair.of(0.15F, 0.01F);
                }
                case STAGE3 -> {
                    if (lvl2) {
                        if (distSq > 36) {
                            yield Pair.of(0.15F, 0.015F);
                        }
                        yield Pair.of(0.03F, 0.015F);
                    }
                    if (distSq > 36) {
                        yield Pair.of(0.25F, 0.015F);
                    }
                    yield Pair.of(0.08F, 0.015F);
                }
                case STAGE4 -> {
                    if (lvl2) {
                        yield Pair.of(0.05F, 0.025F);
                    }
                    yield Pair.of(0.3F, 0.025F);
                }
                case STAGE5 -> lvl2 ? Pair.of(0.05F, 0.04F) : Pair.of(0.2F, 0.05F);
                default -> Pair.of(0.0F, 0.0F);
            };
        }

        /**
         * Chance that a failed rip destroys the block instead. STAGE3 uses 0.25 for blocks more
         * than 3 above the tornado and 0.2 below that.
         */
        public float getDestroyFromFailChance(TornadoEntity entity, boolean lvl2, class_2338 pos) {
            return switch (this) {
                case STAGE2 -> lvl2 ? 0.7F : 0.45F;
                case STAGE3 -> pos.method_10264() > entity.method_31478() + 3 ? 0.25F : 0.2F;
                case STAGE4 -> lvl2 ? 0.2F : 0.3F;
                case STAGE5 -> lvl2 ? 0.25F : 0.3F;
                default -> 0;
            };
        }

        /**
         * Common chance for BREAK blocks, rare chance for other break types. At level 2 the common
         * chance rises.
         */
        public Pair<Float, Float> getDestroyChances(TornadoEntity entity, boolean lvl2, class_2338 pos, double distSq) {
            return switch (this) {
                case STAGE2 -> lvl2 ? Pair.of(0.8F, 0.03F) : Pair.of(0.7F, 0.03F);
                case STAGE3 -> lvl2 ? Pair.of(0.75F, 0.05F) : Pair.of(0.7F, 0.05F);
                case STAGE4 -> lvl2 ? Pair.of(0.65F, 0.08F) : Pair.of(0.55F, 0.08F);
                case STAGE5 -> lvl2 ? Pair.of(0.6F, 0.1F) : Pair.of(0.5F, 0.1F);
                default -> Pair.of(0.0F, 0.0F);
            };
        }

        /**
         * Common and rare replacement chances. NONE and any other stage give zero.
         */
        public Pair<Float, Float> getReplaceChances(TornadoEntity entity, boolean lvl2, class_2338 pos, double distSq) {
            return switch (this) {
                case STAGE2 -> lvl2 ? Pair.of(0.27F, 0.008F) : Pair.of(0.32F, 0.005F);
                case STAGE3 -> lvl2 ? Pair.of(0.18F, 0.008F) : Pair.of(0.18F, 0.005F);
                case STAGE4 -> lvl2 ? Pair.of(0.25F, 0.06F) : Pair.of(0.2F, 0.03F);
                case STAGE5 -> lvl2 ? Pair.of(0.3F, 0.1F) : Pair.of(0.25F, 0.08F);
                default -> Pair.of(0.0F, 0.0F);
            };
        }

        /**
         * Per-block chance of reaching beyond the core path: 1 in 5, 6, 4 and 3 for STAGE2 through
         * STAGE5. NONE never reaches.
         */
        public boolean tryFar(TornadoEntity entity, boolean lvl2) {
            return switch (this) {
                case STAGE2 -> entity.method_59922().method_43048(5) == 0;
                case STAGE3 -> entity.method_59922().method_43048(6) == 0;
                case STAGE4 -> entity.method_59922().method_43048(4) == 0;
                case STAGE5 -> entity.method_59922().method_43048(3) == 0;
                default -> false;
            };
        }

        /**
         * Demons and custom tornadoes scaled at 0.55 or below skip the funnel sweep. Custom
         * rip-type setting 7 halves the STAGE2 radius and sample count.
         */
        public void destroyWithinFunnel(TornadoEntity ent) {
            boolean customSmall = ent.getTornadoType() == 5 && CustomTornadoConfig.getScaling() <= 0.55F;
            if (ent.isDemon() || customSmall) {
                return;
            }
            boolean narrow = ent.getTornadoType() == 5 && CustomTornadoConfig.getRipType(true) == 7;
            switch (this) {
                case STAGE2:
                    // Every stage sweeps around a point 32 above the tornado. Larger stages use a
                    // wider radius, more samples and a higher per-block chance.
                    destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), narrow ? 8 : 16, narrow ? 20 : 40, Pair.of(0.1F, 0.01F), Pair.of(0.55F, 0.01F), Pair.of(0.18F, 0.01F), 0.35F);
                    break;
                case STAGE3:
                    destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), 28, 80, Pair.of(0.15F, 0.01F), Pair.of(0.65F, 0.01F), Pair.of(0.18F, 0.005F), 0.45F);
                    break;
                case STAGE4:
                    destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), 32, 140, Pair.of(0.1F, 0.01F), Pair.of(0.65F, 0.02F), Pair.of(0.2F, 0.003F), 0.55F);
                    break;
                case STAGE5:
                    destroyWithinFunnel(ent, ent.method_37908(), ent.method_24515().method_10086(32), 42, 180, Pair.of(0.05F, 0.008F), Pair.of(0.7F, 0.03F), Pair.of(0.25F, 0.001F), 0.65F);
            }
        }

        /**
         * Samples random positions around the funnel center and rips the blocks
         * surrounding each sampled block the tornado can interact with.
         */
        private void destroyWithinFunnel(TornadoEntity tornado, class_1937 world, class_2338 center, int dist, int count, Pair<Float, Float> ripProbs, Pair<Float, Float> destroyProbs, Pair<Float, Float> replaceProbs, float totalProb) {
            int maxAdd = 64;
            int max = tornado.method_31478() + maxAdd;
            // Floor for samples: 3 above the tornado for wide stages, and pathSize*5-5 above it
            // otherwise. For example, pathSize 2 gives 5.
            int min = tornado.method_31478() + (shouldUseWideDestruction() ? 3 : tornado.getStats().pathSize*5-5);
            // Draws count random positions within dist of center.
            for (class_2338 sample : class_2338.method_34848(tornado.method_59922(), count, center, dist)) {
                class_2338.class_2339 pos = sample.method_25503();
                class_2680 state = world.method_8320(pos);
                if (pos.method_10264() < min) {
                    continue;
                }
                // Samples above the cap are moved down to a random height from max-63 to max.
                if (pos.method_10264() > max) {
                    pos.method_33098(max - tornado.method_59922().method_43048(maxAdd));
                    state = world.method_8320(pos);
                }
                // Wide stages ignore samples in the lowest 10 blocks that lie farther than
                // pathSize+3 out, leaving that area to tick.
                if (tornado.getStats().ripType.shouldUseWideDestruction() && pos.method_10264() < tornado.method_31478() + 10 && Utils.distanceXZ(pos, tornado.method_24515()) > tornado.getStats().pathSize + 3) {
                    continue;
                }
                boolean success = false;
                MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> interact0 = TornadoDestructionInfo.getInteractType(state, TornadoEntity.getTornadoTypeFrom(tornado.getTornadoType()));
                // When the sampled state itself is not interactable, the first non-empty
                // interactable neighbour supplies the state, but the cube stays centred on the
                // sample.
                if (interact0 == null) {
                    for (class_2350 dir : class_2350.values()) {
                        class_2680 neighbourState = world.method_8320(pos.method_10093(dir));
                        if (!neighbourState.method_26215()) {
                            MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> interact1 = TornadoDestructionInfo.getInteractType(neighbourState, TornadoEntity.getTornadoTypeFrom(tornado.getTornadoType()));
                            if (interact1 != null) {
                                success = true;
                                state = neighbourState;
                                break;
                            }
                        }
                    }
                } else {
                    success = true;
                }
                if (!success) {
                    continue;
                }

                // Leaves widen the cube to 9×9×9 (729 positions); otherwise it is 5×5×5 (125).
                int cubeRadius = Materials.isLeaves(state) ? 4 : 2;
                for (class_2338 next : class_2338.method_10097(pos.method_10069(-cubeRadius, -cubeRadius, -cubeRadius), pos.method_10069(cubeRadius, cubeRadius, cubeRadius))) {
                    // Each cube position is handled only with totalProb chance; for STAGE5 that is
                    // 0.65.
                    if (tornado.method_59922().method_43057() < totalProb) {
                        class_2680 state2 = world.method_8320(next);

                        if (state2.method_26215()) {
                            continue;
                        }

                        MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> interact = TornadoDestructionInfo.getInteractType(state2, TornadoEntity.getTornadoTypeFrom(tornado.getTornadoType()));

                        if (interact == null) {
                            continue;
                        }
                        if (interact.getA() == BlockDestroyType.PROTECT && tornado.getRipper().protectedAreaTime <= 0) {
                            tornado.getRipper().protectedAreaTime = 80;
                            continue;
                        }
                        // Beyond loaded range, the first position outside the tornado's chunk ends
                        // this cube, and the sweep moves on to the next sample.
                        if (!(tornado.getRipper().isBeyondLoadedRange() && !(new class_1923(next)).equals(tornado.method_31476()))) {
                            // A block that cannot see the tornado is never ripped; the others keep ripProbs.
                            Pair<Float, Float> blockRipProbs = ripProbs;
                            if (interact.getA().isRip() && !tornado.getRipper().canBlockSeeTornado(next)) {
                                blockRipProbs = Pair.of(0F, 0F);
                            }
                            // A destroyProbIfFailRip of 1.0 means a failed rip always destroys,
                            // except for dispellers and MUST_RIP.
                            tornado.getRipper().rip(next, blockRipProbs, 1.0F, destroyProbs, replaceProbs, interact);
                        } else {
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds a core point at the tornado's chunk origin and height, then 8 points offset by 16
     * blocks into the surrounding chunks. Returns true if any of them fails isPosTooFar; farOut
     * records whether the core alone failed.
     */
    public boolean checkIfBeyondLoadedRange() {
        List<class_2338> positions = new ArrayList<>();
        int viewDistance = world.method_8503().method_3760().method_14568();
        class_2338 core = tornado.method_31476().method_33943(tornado.method_31478());
        if (isPosTooFar(core, viewDistance)) {
            farOut = true;
            return true;
        }
        farOut = false;
        class_2338 east = core.method_10079(class_2350.field_11034, 16);
        class_2338 west = core.method_10079(class_2350.field_11039, 16);
        class_2338 north = core.method_10079(class_2350.field_11043, 16);
        class_2338 south = core.method_10079(class_2350.field_11035, 16);
        class_2338 southeast = south.method_10079(class_2350.field_11034, 16);
        class_2338 southwest = south.method_10079(class_2350.field_11039, 16);
        class_2338 northeast = north.method_10079(class_2350.field_11034, 16);
        class_2338 northwest = north.method_10079(class_2350.field_11039, 16);
        positions.add(east);
        positions.add(west);
        positions.add(south);
        positions.add(north);
        positions.add(northeast);
        positions.add(northwest);
        positions.add(southeast);
        positions.add(southwest);

        for (class_2338 pos : positions) {
            if (isPosTooFar(pos, viewDistance)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Judges the chunk containing pos by the player returned for that chunk's origin. No player
     * counts as too far. A player within 2 chunks counts as near. A player more than viewDistance
     * chunks away counts as too far, and anything in between as near.
     */
    private boolean isPosTooFar(class_2338 pos, int viewDistance) {
        class_2791 chunk = world.method_22350(pos);
        class_2338 chunkOrigin = chunk.method_12004().method_33943(0);
        class_1657 player = world.method_8604(chunkOrigin.method_10263(), chunkOrigin.method_10264(), chunkOrigin.method_10260(), -1, null);
        if (player != null) {
            int dist = (int) Utils.distanceXZ(chunk.method_12004().field_9181, chunk.method_12004().field_9180, player.method_31476().field_9181, player.method_31476().field_9180);
            if (dist <= 2) {
                return false;
            }
            if (dist > viewDistance) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }


    public boolean isBeyondLoadedRange() {
        return isBeyondLoadedRange;
    }

    public boolean isFarOut() {
        return farOut;
    }
}
