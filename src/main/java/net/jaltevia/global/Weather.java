/*
 * Drives the weather of one class_3218 world. Each tick() call advances tornado revivers and any
 * pending WeatherExecutor, follows method_8419() edges to start and end downpours, and grows a
 * storm tick counter past a threshold into severe stages. It also makes periodic tornado,
 * lightning, creature and puddle attempts around players. Each storm's shape is rolled ahead of
 * time: stormThreshold marks where severe weather begins, and stormStageProfile holds three
 * ascending limits for the later stages; both are rolled again whenever a storm ends. Severe and
 * downpour states fade over 50-tick counters, and only changedWeatherState() syncs their prev
 * copies, snaps stormTicks on stage changes and adjusts the stage goal.
 */
package net.jaltevia.global;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1551;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4051;
import net.minecraft.class_5544;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.global.tools.TornadoReviver;
import net.jaltevia.global.tools.WeatherEventProbabilityCalculator;
import net.jaltevia.global.tools.WeatherExecutor;
import net.jaltevia.help.MutableTriplet;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.ServerWorldAccessor;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.TornadoStats;

public class Weather implements IGlobal {


    /*                      ==Fields==                      */
    private final class_3218 world;
    private boolean prevDownpour = false;
    private boolean downpour = false;
    private boolean wasRaining;
    private int daysSinceDownpour = 0;
    /**
     * Set by setDownpour() when it has to start the rain itself. The next rain edge in
     * updateDownpourStatusByDay() then only records the new state, resets daysSinceDownpour and
     * clears this flag, without rolling or ending a downpour.
     */
    private boolean force = false;
    private boolean currentStorm;
    private int daysSinceStorm = 0;
    private int daysSinceRain = 0;
    private int stormTicks = 0;
    private WeatherExecutor weatherExecutor = null;
    /**
     * Ramps by one per tick between 0 and 50. isSevereStorm() is true whenever this is above 0, so
     * a storm still counts as severe while it fades out. The prev copy lets
     * isSevereStormTransitioning() tell that a ramp is in progress.
     */
    private short severeStormTransitionTicks = 0;
    private short prevSevereStormTransitionTicks = 0;
    /**
     * Same 0 to 50 ramp, driven by the downpour flag in tick(). isDownpour() reads this counter
     * rather than the flag, so a downpour that has ended stays visible for up to 50 more ticks.
     */
    private short downpourTransitionTicks = 0;
    private short prevDownpourTransitionTicks = 0;
    private boolean wasSevereStorm = false;
    /**
     * stormTicks must exceed this value before the severe ramp rises. updateStormThreshold()
     * either puts it 100 past the max constant, which keeps the storm mild, or sets it to a rolled
     * fraction of that max.
     */
    private int stormThreshold;
    /**
     * Once set, tickTornadoSpawning() stops trying for the rest of the storm. startStorm(),
     * endStorm() and an enabling setSevereStorm() clear it.
     */
    private boolean tornadoTokenUsed = false;
    private List<TornadoReviver> revivers = new ArrayList<>();
    private byte prevStormStage = 0;
    private byte stormStage = 0;
    /**
     * Three ascending stormTicks limits. Above index 0 the stage is 1, above index 1 it is 2, and
     * above index 2 it is 3.
     */
    private short[] stormStageProfile = new short[3];
    private boolean stormDying = false;
    /**
     * Non-null while the storm stagnates and stormTicks is frozen. C is the chance of breaking
     * free, checked every 100 ticks; setting it to 1 forces the break at the next check.
     */
    private MutableTriplet<Pair<Integer, Short>, Boolean, Float> stagnationData = null;
    private boolean forceWeatherUpdates = false;
    /**
     * Target for the paced growth in increaseTicks(). A goal of -1 aims 100 ticks short of
     * stormStageProfile[0], and goals 0 to 2 aim 300 ticks past the matching profile entry.
     */
    private byte stageGoal = 0;
    private int totalRainTimeForStorm;
    private double stageGoalPercentageThreshold;
    /**
     * When true, increaseTicks() stops pacing toward stageGoal and adds a tick only with
     * probability dumbStormIntensityIncChance.
     */
    private boolean usingDumbStormIntensity = false;
    private float dumbStormIntensityIncChance;
    private boolean apexOnly = false;
    private boolean cursed = false;
    /**
     * Counts storms passed over without a curse. curseNextStorm() forces a curse once this reaches
     * Global.maxSkippedStorms, and a successful non-demon spawn from a severe storm lowers it by
     * one.
     */
    private int skippedStorms = 0;
    /**
     * Tells changedWeatherState() that stormTicks was placed on purpose, so the next stage change
     * does not snap it to a stage boundary.
     */
    private boolean manualStageAdjustment = false;


    /*                      ==Tick Update==                      */
    public void tick() {
        // Clearing the flag at the start keeps a flag set later in this tick, by startStorm() or
        // endStorm(), readable until the next tick begins.
        if (forceWeatherUpdates) forceWeatherUpdates = false;

        if (!revivers.isEmpty()) {
            // An explicit iterator lets finished revivers be removed during the walk without a
            // ConcurrentModificationException.
            Iterator<TornadoReviver> iterator = revivers.iterator();

            while(iterator.hasNext()) {
                TornadoReviver next = iterator.next();
                next.update();
                if (next.isDone()) iterator.remove();
            }
        }

        if (weatherExecutor != null) {
            // A pending rain executor is dropped if method_8419() turns true before it finishes.
            if (world.method_8419() && !weatherExecutor.isDone() && weatherExecutor.getWeather() == WeatherExecutor.WeatherToExecute.RAIN) {
                // Returning here skips every other step of this tick, including the downpour,
                // storm and spawn updates.
                weatherExecutor = null; return;
            }

            weatherExecutor.update();

            if (weatherExecutor.isDone()) {
                // A finished executor whose shouldWorsen() is true becomes a THUNDER executor with
                // a delay of 3600 plus method_43048(5000). Otherwise the slot is freed so the
                // daily roll can schedule new weather.
                weatherExecutor = weatherExecutor.shouldWorsen() ? new WeatherExecutor(world, WeatherExecutor.WeatherToExecute.THUNDER, Optional.of(3600 + world.method_8409().method_43048(5000))) : null;
            }
        }

        // Runs before the downpour ramp, so a downpour that begins or ends on this tick's rain
        // edge moves the counter straight away.
        updateDownpourStatusByDay();

        if (downpour) {
            if (downpourTransitionTicks < 50) downpourTransitionTicks++;
        } else {
            if (downpourTransitionTicks > 0) downpourTransitionTicks--;
        }

        // Storm state is settled before the daily roll. startStorm() drops any pending executor,
        // and the roll needs that slot empty before it schedules anything.
        updateStormIntensity();
        updateRainAndStormStatusByDay(Global.playersSkippingNight(world));

        // The gate here is every 50 ticks, but tickTornadoSpawning() only proceeds when
        // method_8510() is a multiple of 1000. Real attempts therefore happen once per 1000 ticks.
        if (world.method_8510() % 50 == 0) {
            // Custom event types up to 3 hook into mild weather. Type 1 needs method_8419()
            // without method_8546() or a downpour, type 2 a downpour without method_8546(), and
            // type 3 a non-severe stage 2 storm. Any other value up to 3 needs a gale with neither
            // flag.
            if (CustomTornadoConfig.getSpawnPercent() > 0 && CustomTornadoConfig.getWeatherEventType() <= 3) {
                if (!isSevereStorm()) {
                    switch (CustomTornadoConfig.getWeatherEventType()) {
                        case 1:
                            if (world.method_8419() && !world.method_8546() && !isDownpour())
                                tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                            break;
                        case 2:
                            if (isDownpour() && !world.method_8546())
                                tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                            break;
                        case 3:
                            if (isStormStage2() && !isStormStage2Severe())
                                tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                            break;
                        default:
                            if (Global.wind.isGale() && !world.method_8419() && !world.method_8546()) {
                                tickTornadoSpawning(TornadoStats.Type.STAGEX.getByte(), 10, 4);
                            }
                            break;
                    }
                }
            }

            // This chain runs even when a custom attempt ran above. A cursed storm that
            // TornadoEntity.invalidForDemon() allows comes first and uses the severe stage 1 type.
            // Severe storms use the type for their current stage. Otherwise gusty method_8419()
            // weather without method_8546() tries for a waterspout.
            if (cursed && !TornadoEntity.invalidForDemon(world)) tickTornadoSpawning(TornadoStats.Type.fromSevereStormStage((byte)1), 12, 6);
            else if (isSevereStorm()) tickTornadoSpawning(TornadoStats.Type.fromSevereStormStage(stormStage), 12, 6);
            else if (world.method_8419() && !world.method_8546() && Global.wind.gusty()) tickTornadoSpawning(TornadoStats.Type.SPOUT.getByte(), 8, 1);
        }

        // The puddle work below is centred on a player, so it stops when method_18456() is empty.
        if (world.method_18456().isEmpty()) return;

        // During a downpour, a puddle pass happens on ticks that are multiples of 40, and then
        // only when method_43048(4) returns 0.
        if (downpour && world.method_8510() % 40 == 0 && world.method_8409().method_43048(4) == 0) {
            populateRainPuddles();
        }


    }

    /**
     * Advances the storm once per tick. It handles method_8546() edges, ramps the severe counter,
     * derives stormStage and grows or shrinks stormTicks. Every 100 ticks it also handles
     * stagnation and lightning, and every 200 ticks stage 5 triggers and curses.
     */
    private void updateStormIntensity() {
        // The downward ramp also runs when no storm is active, so a severe fade still finishes
        // after method_8546() turns false.
        if (!shouldTransitionToSevereStorm() && severeStormTransitionTicks > 0) severeStormTransitionTicks--;

        // Without method_8546(), the storm state is torn down once. Later calls only keep
        // stormStage at 0 and return before any ticking.
        if (!world.method_8546()) {
            if (currentStorm) {
                endStorm();
            } else if (stormStage > 0) stormStage = 0;

            return;
        } else if (!currentStorm) startStorm();

        if (shouldTransitionToSevereStorm() && severeStormTransitionTicks < 50) severeStormTransitionTicks++;

        if (isStormStage5() && Global.getCustomTornadoSwitchType() == 1) {
            Global.setCustomTornadoSwitchType((byte) 0);
            WCNetworkServer.forceBigUpdate();
        }

        // The stage is read from the profile before stormTicks changes this tick. Example: with a
        // profile of {2650, 4112, 5880}, stormTicks 4500 is above index 1 but not index 2, which
        // gives stage 2.
        stormStage = (byte) (stormTicks > stormStageProfile[2] ? 3 : (stormTicks > stormStageProfile[1] ? 2 : (stormTicks > stormStageProfile[0] ? 1 : 0)));

        // A dying storm counts stormTicks down, every tick for apex-only storms and every other
        // tick otherwise, and clears the weather once it reaches 0. A storm that is not dying
        // grows unless it stagnates.
        if (stormDying) {
            if (stormTicks > 0) {
                if (apexOnly || world.method_8510() % 2 == 0) stormTicks--;
            } else {
                Global.setClear(world);
            }
        } else if (!isStagnating()) increaseTicks();

        // Every 100 ticks, a stagnating storm breaks free when method_43057() falls below the
        // stored chance C. Otherwise a draw below 0.015, or stormTicks past the max constant that
        // updateStormThreshold() uses, starts stagnation.
        if (world.method_8510() % 100 == 0) {
            if (isStagnating()) {
                if (world.method_8409().method_43057() < stagnationData.getC()) stagnationData = null;
            } else {
                boolean beginStagnate = world.method_8409().method_43057() < 0.015F || stormTicks > class_3218.field_41751.method_35011();
                // Only severe storms may stagnate, so the result above is thrown away for milder
                // storms.
                if (!isSevereStorm()) beginStagnate = false;

                if (beginStagnate) {
                    stagnate();
                }
            }

            if (ModConfig.getSevereStormLightningStrikesPlayers()) {
                // At most one strike per check. Players come in shuffled order, and the loop
                // breaks after the first one that passes every filter.
                for (class_1657 player : getRandomPlayers(3)) {
                    // A player is kept only when their own method_43057() draw is at or below the
                    // aggression value, which is 0.08 at stage 3, 0.04 at stage 2 and 0.02
                    // otherwise.
                    if (player.method_59922().method_43057() > getSevereStormLightningAggressionForFloat()) continue;
                    if (Utils.isTooHighFromGround(world, player.method_24515(), 3)) continue;
                    if (Utils.inInvalidMode(player)) continue;
                    if (!world.method_8520(player.method_24515())) continue;
                    if (player.method_5799()) continue;

                    class_2338 pos = player.method_24515();
                    int y = pos.method_10264();

                    // On a 0.3 draw, the target moves by one or two horizontal offsets of
                    // method_43048(5) blocks. y is then read again from method_8598 with
                    // field_13197 at that column, and the bolt goes one above it.
                    if (world.method_8409().method_43057() < 0.3) {
                        pos = pos.method_10079(Utils.randomHorizontal(world.field_9229), world.method_8409().method_43048(5));
                        pos = world.method_8409().method_43056() ? pos.method_10079(Utils.randomHorizontal(world.field_9229), world.method_8409().method_43048(5)) : pos;
                        y = world.method_8598(class_2902.class_2903.field_13197, pos).method_10264();
                        pos = new class_2338(pos.method_10263(), y + 1, pos.method_10260());
                    }

                    // If the moved target is more than 16 blocks above or below the player, this
                    // player is skipped and the next one is tried. An unmoved target always
                    // passes, with a gap of 0.
                    if (Math.abs(player.method_24515().method_10264() - y) > 16) continue;

                    class_1538 lightningEntity = class_1299.field_6112.method_5883(world, class_3730.field_16459);
                    lightningEntity.method_29495(class_243.method_24955(pos));
                    lightningEntity.method_29498(false);

                    world.method_8649(lightningEntity);
                    break;
                }
            }

            // Every 200 ticks, a stage 5 storm fires the WEATHER_ENCOUNTERED trigger for every
            // player, passing the current stage.
            if (world.method_8510() % 200 == 0) {
                if (isStormStage5()) world.method_18456().forEach(player -> WeatherClassic.WEATHER_ENCOUNTERED.trigger(player, getStormStage()));

                // A cursed storm then has a chance, when method_43048(3) returns 0, to curse one
                // random player unless method_7325() is true for them. The skip count resets. The
                // return only leaves this final block.
                if (cursed && world.field_9229.method_43048(3) == 0) {
                    if (TornadoEntity.invalidForDemon(world)) return;
                    skippedStorms = 0;
                    getRandomPlayers(1).forEach(player -> {
                        if (!player.method_7325()) WeatherClassic.curseWithStormFury(player, true);
                    });
                }
            }
        }
    }

    /**
     * Draws the goal through chained percentage checks, each reached only when the ones before it
     * failed. Example: with config chances of 40, 50 and 50, the results are -1 with 40%, 0 with
     * 30%, 1 with 15% and 2 with 15%.
     */
    public byte getRandomWeightedStormStageGoal() {
        if (world.method_8409().method_43057() < ModConfig.getStage2Chance() / 100f) return -1;
        if (world.method_8409().method_43057() < ModConfig.getStage3ChanceIfNot2() / 100f) return 0;
        if (world.method_8409().method_43057() < ModConfig.getStage4ChanceIfNot3() / 100f) return 1;

        return 2;
    }

    /**
     * Grows stormTicks. Before the storm is severe it adds one per tick, and in dumb mode it adds
     * one on a weighted draw. Otherwise it spreads the ticks still needed to reach stageGoal over
     * the rain time left before a cut-off.
     */
    private void increaseTicks() {
        if (!isSevereStorm()) {
            stormTicks++;
            return;
        } else if (usingDumbStormIntensity) {
            if (world.method_8409().method_43057() < dumbStormIntensityIncChance) {
                stormTicks++;
            }

            return;
        }

        int rainTimeLeft = getCurrentRainTime();
        int totalRainTime = totalRainTimeForStorm;
        // Once goalToReach is reached, the storm switches to dumb mode. It stays there until
        // endStorm() clears the flag.
        int goalToReach = stageGoal < 0 ? stormStageProfile[0] - 100 : stormStageProfile[stageGoal] + 300;

        if (stormTicks >= goalToReach) {
            usingDumbStormIntensity = true;
            return;
        }

        // The cut-off is stageGoalPercentageThreshold percent of the total rain time. It is capped
        // at 12800 when the dumb chance is at least 0.5 and at 6400 otherwise. When rainTimeLeft
        // falls to the cut-off, dumb mode takes over.
        int timeThreshold = (int)Math.ceil(totalRainTime * (stageGoalPercentageThreshold / 100));
        timeThreshold = Math.min(timeThreshold, dumbStormIntensityIncChance >= 0.5 ? 12800 : 6400);

        if (rainTimeLeft > timeThreshold) {
            int totalAllowedTicks = goalToReach - stormTicks;
            int timeUntilThreshold = Math.max(1, rainTimeLeft - timeThreshold);
            // The extra delay is 1 only for goals above 0 with an even stormThreshold. For goal -1
            // it is 7 when the total rain time exceeds 10000 and 4 otherwise.
            byte add = (byte)(stageGoal > 0 ? (stormThreshold % 2 == 0 ? 1 : 0) : 0);
            if (stageGoal < 0) add = (byte)(totalRainTime > 10000 ? 7 : 4);
            // Example: goal 1 with profile[1] of 2800 gives goalToReach 3100, so at stormTicks
            // 1000 there are 2100 ticks to add. A total of 12000 and a 30% threshold give a
            // cut-off of 3600, so 9900 left leaves 6300. Then 6300 / 2100 = 3, plus 1 for an even
            // stormThreshold, adds one every 4 ticks.
            int tickRate = Math.max(1, timeUntilThreshold / Math.max(1, totalAllowedTicks)) + add;
            int inc = 1;
            // With little time left before the cut-off and many ticks still to add, each step adds
            // 2.
            if (timeUntilThreshold < 2000 && totalAllowedTicks > 1200) inc = 2;

            if (world.method_8510() % tickRate == 0) {
                stormTicks += inc;
            }
        } else {
            usingDumbStormIntensity = true;
        }
    }

    /**
     * Starts stagnation with a break-free chance of 0.2 per 100-tick check. It also stores
     * stormTicks, a delay of 200 plus method_43048(700), and a method_43056() flag.
     */
    private void stagnate() {
        short delay = (short)(200 + world.method_8409().method_43048(700));
        float breakFree = 0.2f;

        stagnationData = MutableTriplet.of(Pair.of(stormTicks, delay), world.method_8409().method_43056(), breakFree);
    }

    /**
     * Shuffles the list that method_18456() returns in place, then returns a subList view of its
     * first size entries, or all of them when there are fewer. An empty world gives an empty list.
     */
    public List<class_3222> getRandomPlayers(int size) {
        List<class_3222> players = world.method_18456();
        Collections.shuffle(players);

        return players.subList(0, Math.min(players.size(), size));
    }

    /**
     * Decides whether one spawn attempt goes ahead. It checks the 1000-tick gate, the tornado cap,
     * the storm's token, an intensity threshold, a skip chance and a spawn probability. It may
     * then swap the type for a custom or demon tornado before calling trySpawnTornado() with up to
     * four random players.
     */
    private void tickTornadoSpawning(byte type, int range, int minChunksDist) {
        if (world.method_8510() % 1000 != 0 || Global.maxTornadoesReached()) return;
        if (tornadoTokenUsed) return;

        // Types at or below 0 are waterspouts. Types of 5 and up, under event types up to 3, use
        // the custom spawn percent instead of the normal frequency.
        boolean spout = type <= 0;
        boolean manualProb = type >= 5 && CustomTornadoConfig.getWeatherEventType() <= 3;
        float intensity = getStormIntensity();
        boolean cursedAndSpawn = (cursed && !TornadoEntity.invalidForDemon(world));

        if (!spout && !manualProb && !cursedAndSpawn) {
            // Ordinary tornadoes need enough progress through the current stage: 0.5 in severe
            // stage 2, 1.05 at stage 5 and 0.25 otherwise. Apex-only storms add 0.3, and at stage
            // 5 they use 1.08. Example: stage 1 of an apex-only storm needs 0.55.
            float intensityTH = isStormStage2Severe() ? 0.5f : (isStormStage5() ? 1.05f : 0.25f);
            if (apexOnly) {
                intensityTH += 0.3f;
                if (isStormStage5()) intensityTH = 1.08f;
            }

            if (intensity < intensityTH) return;
        }

        // chance to skip this spawn attempt, 0-1
        float rarityInc = isStormDying() ? (ModConfig.getAllowMultipleTornadoesSameStorm() ? 0.55f : 0.77f) : (manualProb ? 0.33f : (isStormStage2Severe() ? 0.11f : 0.22f));
        // stageGoal runs one below stormStage's numbering, so a goal still ahead of the current
        // stage sharply raises the skip chance. Example: goal 2 at stage 1 gives 3, which is above
        // 2 but not above 3, so the chance is 0.7 plus 0.2, or 0.9.
        byte accurateStageGoal = (byte)(stageGoal + 1);
        if (accurateStageGoal > stormStage && !manualProb) {
            rarityInc = 0.7f;
            if (accurateStageGoal > stormStage + 2) rarityInc += 0.25;
            else if (accurateStageGoal > stormStage + 1) rarityInc += 0.2f;
            else rarityInc += 0.12f;

            // While the storm still climbs toward its goal, stagnation blocks the attempt
            // outright. This also applies to cursed storms, because the cursed override comes
            // after this check.
            if (isStagnating()) return;
        }
        rarityInc = class_3532.method_15363(rarityInc, 0f, 1f);
        // A cursed spawn that passes the checks above never skips.
        if (cursedAndSpawn) rarityInc = 0f;


        if (world.method_8409().method_43057() < rarityInc) return;

        // The custom percent applies to manual types, and to event type 8 once isStage6() holds.
        // Everything else uses the config frequency for waterspouts or tornadoes.
        float prob = !manualProb && (CustomTornadoConfig.getWeatherEventType() != 8 || !isStage6())
                ? (spout ? ModConfig.getWaterspoutFrequency() : ModConfig.getTornadoFrequency())
                : CustomTornadoConfig.getSpawnPercent();

        // With a tornado already active, a second ordinary tornado needs the config to allow
        // several per storm. Otherwise the token is spent and no more attempts happen this storm.
        // Allowed extras and waterspouts get half the probability.
        if (Global.tornadoActive()) {
            if (!spout && !manualProb && !ModConfig.getAllowMultipleTornadoesSameStorm()) {
                tornadoTokenUsed = true;
                return;
            } else prob *= 0.5;
        }

        if (world.method_8409().method_43057() < prob) {
            boolean replaceWithCustom = false;

            // Event types 4 to 8 can turn an ordinary spawn into the custom type at a matching
            // stage. Type 4 applies in severe stage 2 and types 5 to 7 in stages 1 to 3, each on
            // its own percent draw. Type 8 always applies once stage 6 is reached.
            if (type < 5 && CustomTornadoConfig.getWeatherEventType() > 3 && CustomTornadoConfig.getSpawnPercent() > 0) {
                switch (CustomTornadoConfig.getWeatherEventType()) {
                    case 4:
                        if (isStormStage2Severe()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                        break;
                    case 5:
                        if (isStormStage3()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                        break;
                    case 6:
                        if (isStormStage4()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                        break;
                    case 7:
                        if (isStormStage5()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                        break;
                    case 8:
                        if (isStage6()) replaceWithCustom = true;
                        break;
                }
            }

            boolean demon = false;
            // A cursed spawn ignores any custom replacement and forces type 1 as a demon tornado.
            if (cursedAndSpawn) {
                type = 1;
                demon = true;
                replaceWithCustom = false;
            }

            trySpawnTornado(range, minChunksDist, replaceWithCustom ? TornadoStats.Type.STAGEX.getByte() : type, getRandomPlayers(4), true, demon);
        }
    }

    public boolean isStagnating() {
        return stagnationData != null;
    }

    /**
     * Spawns a tornado near one player on request, without the random gates. The player must be a
     * class_3222 in the class_1937.field_25179 world, and the tornado cap must not be reached. The
     * same event rules as tick() apply first, then a severe-stage, waterspout or STAGE2 fallback.
     * Storm state is never changed.
     */
    public void forceTornado(UUID id) {
        class_1657 player = world.method_18470(id);
        if (player == null) return;
        if (player.method_37908().method_27983() != class_1937.field_25179) return;
        if (!(player instanceof class_3222)) return;

        List<class_3222> players = Lists.newArrayList((class_3222) player);

        if (!Global.maxTornadoesReached()) {
            boolean spawned = false;
            if (CustomTornadoConfig.getSpawnPercent() > 0 && CustomTornadoConfig.getWeatherEventType() <= 3) {
                if (!isSevereStorm()) {
                    switch (CustomTornadoConfig.getWeatherEventType()) {
                        case 1:
                            if (world.method_8419() && !world.method_8546() && !isDownpour()) {
                                trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                                // spawned is set even when trySpawnTornado() finds no valid chunk,
                                // so the fallbacks below are skipped whenever a case matched.
                                spawned = true;
                            }
                            break;
                        case 2:
                            if (isDownpour() && !world.method_8546()) {
                                trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                                spawned = true;
                            }
                            break;
                        case 3:
                            if (world.method_8546() && !isSevereStorm()) {
                                trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                                spawned = true;
                            }
                            break;
                        default:
                            if (Global.wind.isGale() && !world.method_8419() && !world.method_8546()) {
                                trySpawnTornado(10, 4, TornadoStats.Type.STAGEX.getByte(), players, false, false);
                                spawned = true;
                            }
                            break;
                    }
                }
            }

            if (!spawned) {
                // Severe storms use their stage's type, with the same custom replacement as
                // tick(). method_8419() weather without method_8546() tries a waterspout over
                // class_2246.field_10382. Anything else gets a STAGE2 tornado.
                if (isSevereStorm()) {
                    boolean replaceWithCustom = false;
                    if (CustomTornadoConfig.getWeatherEventType() > 3 && CustomTornadoConfig.getSpawnPercent() > 0) {
                        switch (CustomTornadoConfig.getWeatherEventType()) {
                            case 4:
                                if (isStormStage2Severe()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                                break;
                            case 5:
                                if (isStormStage3()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                                break;
                            case 6:
                                if (isStormStage4()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                                break;
                            case 7:
                                if (isStormStage5()) replaceWithCustom = world.method_8409().method_43057() < CustomTornadoConfig.getSpawnPercent();
                                break;
                            case 8:
                                if (isStage6()) replaceWithCustom = true;
                                break;
                        }
                    }

                    trySpawnTornado(10, 4, replaceWithCustom ? TornadoStats.Type.STAGEX.getByte() : TornadoStats.Type.fromSevereStormStage(stormStage), players, false, false);
                } else if (world.method_8419() && !world.method_8546()) {
                    trySpawnTornado(8, 1, TornadoStats.Type.SPOUT.getByte(), players, false, false);

                } else {
                    trySpawnTornado(10, 4, TornadoStats.Type.STAGE2.getByte(), players, false, false);
                }
            }
        }
    }

    /**
     * Tries the players in list order and spawns at most one tornado, near the first player with a
     * valid chunk. Returns false when no player has one.
     */
    public boolean trySpawnTornado(int range, int minChunksDist, byte type, List<class_3222> list, boolean affectStormStage, boolean demon) {
        for (class_1657 player : list) {
            class_1923 cpos = player.method_31476();
            List<class_1923> validChunks = new ArrayList<>();

            // Scans chunk offsets from -range to range - 1 on each axis, so range 10 covers a 20
            // by 20 square of 400 chunks. It skips chunks whose method_8323() position is within
            // 16 * minChunksDist blocks of the player's; with a minChunksDist of 4 that is 64
            // blocks.
            for (int chunkX = cpos.field_9181 - range; chunkX < cpos.field_9181 + range; chunkX++) {
                for (int chunkZ = cpos.field_9180 - range; chunkZ < cpos.field_9180 + range; chunkZ++) {
                    class_1923 chunk = new class_1923(chunkX, chunkZ);

                    if (Utils.distanceXZ(cpos.method_8323(), chunk.method_8323()) < (16 * minChunksDist)) {
                        continue;
                    }

                    // The check uses the Y that method_8598 with field_13197 gives at
                    // chunk.method_33943(128), minus one. The entity itself goes one higher, at
                    // the unreduced Y.
                    int height = world.method_8598(class_2902.class_2903.field_13197, chunk.method_33943(128)).method_10264() - 1;
                    boolean valid = validBiomeOrRegion(type, chunk.method_33943(height));
                    if (valid) {
                        validChunks.add(chunk);
                    }
                }
            }

            if (validChunks.isEmpty()) continue;

            class_1923 chosen = validChunks.get(world.method_8409().method_43048(validChunks.size()));
            TornadoEntity storm = new TornadoEntity(TornadoEntity.getEntityTypeFrom(type), world);

            // Chunks are forced through Global before the tornado is positioned and added to the
            // world.
            Global.forceChunksForTornadoSpawn(world, storm, chosen);

            int height = world.method_8598(class_2902.class_2903.field_13197, chosen.method_33943(128)).method_10264();
            class_2338 pos = chosen.method_33943(height);

            storm.method_5725(pos, 0, 0);
            // Demon mode applies only when the caller asks for it and the type's stats allow
            // demons.
            if (storm.getStats().hasDemons) {
                if (demon) storm.asDemon();
            }

            world.method_8649(storm);
            // Only spawns from tick() pass affectStormStage. In a severe storm such a spawn may
            // start the storm dying, with a chance of 0.65 or 0.8. It always extends rain time,
            // and for non-demon spawns it lowers skippedStorms.
            if (affectStormStage && isSevereStorm()) {
                stormDying = world.method_8409().method_43057() < tornadoCauseStormToDieChance();
                buffStormTimeSlightly();
                if (!demon) {
                    if (skippedStorms > 0) skippedStorms--;
                }
            }

            return true;
        }

        return false;
    }

    public float tornadoCauseStormToDieChance() {
        return ModConfig.getAllowMultipleTornadoesSameStorm() ? 0.65f : 0.8f;
    }

    /**
     * Ordinary tornadoes, and custom ones without a biome lock, pass anywhere. Waterspouts need a
     * class_2246.field_10382 block at pos. Locked custom types check the biome: 1 forest, 2
     * plains, 3 desert or badlands, 4 the class_6908.field_36512 tag or windswept, and 5 the same
     * block as waterspouts.
     */
    private boolean validBiomeOrRegion(byte type, class_2338 pos) {
        boolean spout = type <= 0;
        boolean customWithReq = type >= 5 && CustomTornadoConfig.getBiomeLockType() > 0;
        if (!spout && !customWithReq) return true;

        boolean water = world.method_8320(pos).method_27852(class_2246.field_10382);
        if (spout) return water;

        class_6880<class_1959> biome = world.method_23753(pos);
        switch (CustomTornadoConfig.getBiomeLockType()) {
            case 1:
                return Utils.isBiomeForest(biome);
            case 2:
                return biome.method_40230().get().method_29177().method_12832().contains("plains");
            case 3:
                return biome.method_40230().get().method_29177().method_12832().contains("desert") || biome.method_40230().get().method_29177().method_12832().contains("badlands");
            case 4:
                return biome.method_40220(class_6908.field_36512) || biome.method_40230().get().method_29177().method_12832().contains("windswept");
            case 5:
                return water;
            default:
                return true;
        }
    }

    /**
     * Runs when method_8510() is a multiple of 24000 or when players skip the night, and a pending
     * executor blocks it. Without method_8546() it counts a day with no storm and may send one,
     * and a 0.01 draw may place a waddler. Rain is considered only when no storm was sent and
     * method_8419() is false.
     */
    private void updateRainAndStormStatusByDay(boolean force) {
        if (world.method_8510() % 24000 == 0 || force) {
            // A forced run also zeroes the global forecast cooldown.
            if (force) Global.setGlobalForecastCooldown(0);
            if (weatherExecutor != null) return;

            boolean thunder = false;

            if (!world.method_8546()) {
                daysSinceStorm++;
                class_5819 random = world.method_8409();
                thunder = WeatherEventProbabilityCalculator.shouldStorm(world, random, daysSinceStorm, false);

                if (thunder) sendStorm(Optional.empty(), false);
                // On any class_1267 other than field_5801, a waddler may appear near one of three
                // random players whose method_31478() is at most 50 and who is not outside in the
                // wind area.
                if (world.method_8409().method_43057() < 0.01 && world.method_8407() != class_1267.field_5801) {
                    OUTER:
                    for (class_1657 player : getRandomPlayers(3)) {
                        if (player.method_31478() <= 50 && !Wind.isOutsideInWindArea(player, world)) {
                            // Scans a box 24 blocks out and 6 up or down. A spot needs a
                            // non-passable block below it, two passable blocks for the body, no
                            // fair line of sight from the player and no outside exposure. The
                            // first such spot gets the waddler, and the labelled break ends both
                            // loops.
                            for (class_2338 next : class_2338.method_10097(player.method_24515().method_10069(24, 6, 24), player.method_24515().method_10069(-24, -6, -24))) {
                                if (!Utils.canPassThrough(world, next.method_10074()) && Utils.canPassThrough(world, next) && Utils.canPassThrough(world, next.method_10084())) {
                                    if (!Utils.canSeeFair(player, next) && !Wind.isOutsideInWindArea(new class_243(next.method_10263() + 0.5, next.method_10264() + 0.5, next.method_10260() + 0.5), world)) {
                                        WaddlerEntity waddler = new WaddlerEntity(WCEntities.WADDLER, world);
                                        waddler.method_5725(next, 0, 0);
                                        world.method_8649(waddler);
                                        break OUTER;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!thunder && !world.method_8419()) {
                daysSinceRain++;
                class_5819 random = world.method_8409();
                boolean rain = WeatherEventProbabilityCalculator.shouldRain(random, daysSinceRain);

                if (rain) {
                    // Rain is worsened on a draw below the config percent. A separate 0.1 draw
                    // resets daysSinceStorm even though no storm came.
                    sendRain(random.method_43057() < ModConfig.getRainWorsenChance() / 100.0F);
                    if (random.method_43057() < 0.1) {
                        daysSinceStorm = 0;
                    }
                }
            }
        }
    }

    /*                      ==Getters/Setters==                     */
    public WeatherExecutor.WeatherToExecute getWeatherExecutor() {
        return weatherExecutor != null ? weatherExecutor.getWeather() : null;}

    public boolean isSevereStorm() {
        return severeStormTransitionTicks > 0;
    }

    public boolean isSevereStormTransitioning() {
        // True on any tick where the severe counter differs from the copy that
        // changedWeatherState() last synced.
        return prevSevereStormTransitionTicks != severeStormTransitionTicks;
    }

    private boolean shouldTransitionToSevereStorm() {
        return stormTicks > stormThreshold;
    }

    public int getStormTicks() {
        return stormTicks;
    }

    public int getStormThreshold() {
        return stormThreshold;
    }

    public int getDaysSinceStorm() {
        return daysSinceStorm;
    }

    public int getDaysSinceRain() {
        return daysSinceRain;
    }

    public boolean isStorming() {
        return currentStorm;
    }

    public byte getStormStage() {
        return stormStage;
    }

    /**
     * In the stage numbering used here, stormStage 0 under method_8546() is stage 2, 1 is stage 3,
     * 2 is stage 4 and 3 is stage 5.
     */
    public boolean isStormStage3() {
        return stormStage == 1;
    }

    public boolean isStormStage4() {
        return stormStage == 2;
    }

    public boolean isStormStage5() {
        return stormStage >= 3;
    }

    public boolean isStormStage2() {
        return stormStage <= 0 && world.method_8546();
    }

    public boolean isStormStage2Severe() {
        return stormStage <= 0 && world.method_8546() && isSevereStorm();
    }

    public boolean isGreaterStormStage() { //basically >= 3
        return stormStage > 0;
    }

    public boolean isStormDying() {
        return stormDying;
    }

    public int getTotalRainTimeForStorm() {
        return totalRainTimeForStorm;
    }

    public boolean isUsingDumbStormIntensity() {
        return usingDumbStormIntensity;
    }

    public double getStormStageGoalPercentageThreshold() {
        return stageGoalPercentageThreshold;
    }

    public boolean isApexOnlyOn() {
        return apexOnly;
    }

    public boolean isCursedStorm() {
        return cursed;
    }

    public int getSkippedStorms() {
        return skippedStorms;
    }

    public void skipStorm() {
        skippedStorms++;
    }

    /**
     * Returns progress as stormTicks over a span: the current stage's span in a severe storm, or
     * the threshold before that. Example: threshold 900, profile[0] 2500 and stormTicks 1700 give
     * 800 / 1600 = 0.5. Stage 5 divides by profile[2] alone and clamps to 3, so 4500 over 4000
     * gives 1.125.
     */
    public float getStormIntensity() {
        float total, ticks;
        if (isSevereStorm() && world.method_8546()) {
            if (isStormStage2Severe()) {
                total = stormStageProfile[stormStage] - stormThreshold;
                ticks = stormTicks - stormThreshold;
            } else if (isStormStage5()) {
                total = stormStageProfile[2];
                ticks = stormTicks;
            } else {
                total = stormStageProfile[stormStage] - stormStageProfile[stormStage - 1];
                ticks = stormTicks - stormStageProfile[stormStage - 1];
            }
        } else {
            total = stormThreshold;
            ticks = stormTicks;
        }

        return class_3532.method_15363(ticks / total, 0, isStormStage5() ? 3 : 1);
    }

    /**
     * Resets all per-storm state and rolls the next storm's threshold, profile, goal and curse
     * now, so they are ready before the next storm starts.
     */
    private void endStorm() {
        Global.setClear(world);
        currentStorm = false;
        stormTicks = 0;
        tornadoTokenUsed = false;
        stormStage = 0;
        stormDying = false;
        stagnationData = null;
        // The threshold must be rolled first, because the profile limits are built on top of
        // stormThreshold.
        updateStormThreshold(false);
        updateStormStageProfile();
        forceWeatherUpdates = true;
        totalRainTimeForStorm = 0;
        usingDumbStormIntensity = false;
        WCNetworkServer.forceBigUpdate();
    }

    /**
     * Only marks the storm as begun. The threshold and profile rolled at the last endStorm(), or
     * in the constructor, stay in use, and any pending executor is dropped.
     */
    private void startStorm() {
        currentStorm = true;
        daysSinceStorm = 0;
        tornadoTokenUsed = false;
        if (weatherExecutor != null) weatherExecutor = null;
        forceWeatherUpdates = true;

        WCNetworkServer.forceBigUpdate();
    }

    public void updateStormThreshold(boolean force) {
        int max = class_3218.field_41751.method_35011();

        // Unless forced, a draw above the severe chance percent keeps the storm mild by putting
        // the threshold 100 past max. setSevereStorm() tests that same bound to recognise this
        // case.
        if (world.method_8409().method_43057() > ModConfig.getSevereStormChance() / 100.0F && !force) {
            stormThreshold = max + 100;
        } else {

            float minStage15Percent = 0.03f;
            float maxStage15Percent = 0.35f;
            // Otherwise the threshold is between 3% and 35% of max, plus the max tornado load
            // distance config. Example: a draw of 0.5 gives 0.03 + 0.32 * 0.5 = 0.19 of max.
            float stage15Percent = minStage15Percent + (maxStage15Percent - minStage15Percent) * world.field_9229.method_43057();
            int val = (int) (max * stage15Percent);
            val = Math.max(0, val);

            stormThreshold = val + ModConfig.getMaxTornadoLoadDist();
        }
    }

    private void updateStormStageProfile() {
        int total = 5000;
        class_5819 rand = world.field_9229;

        // Stage 2 (Severe) takes 30-40% of total time
        float minStage2Percent = 0.30f;
        float maxStage2Percent = 0.40f;
        float stage2Percent = minStage2Percent + (maxStage2Percent - minStage2Percent) * rand.method_43057();

        // Remaining time after Stage 2
        float remainingAfterStage2 = 1.0f - stage2Percent;
        float minStage3Percent = 0.30f * remainingAfterStage2;
        float maxStage3Percent = 0.60f * remainingAfterStage2;
        float stage3Percent = minStage3Percent + (maxStage3Percent - minStage3Percent) * rand.method_43057();

        // Remaining time after Stage 3 goes to Stage 4 and Stage 5
        float remainingAfterStage3 = 1.0f - stage3Percent;
        float minStage4Percent = 0.30f * remainingAfterStage3;
        float maxStage4Percent = 0.70f * remainingAfterStage3;
        float stage4Percent = minStage4Percent + (maxStage4Percent - minStage4Percent) * rand.method_43057();

        // Calculate the end times for each stage
        short stage3Limit = (short)(stormThreshold + total * stage2Percent);
        short stage4Limit = (short)(stage3Limit + total * stage3Percent);
        short stage5Limit = (short)(stage4Limit + total * stage4Percent);
        // Stage 5 goes until the end (implied)

        stormStageProfile[0] = stage3Limit;
        stormStageProfile[1] = stage4Limit;
        stormStageProfile[2] = stage5Limit;

        // The goal and pacing values are rolled together with the profile: a threshold percent of
        // 20 plus method_43048(40), a dumb increment chance between 0.10 and 0.30, apex-only on a
        // draw below 0.33, and the curse.
        stageGoal = getRandomWeightedStormStageGoal();
        float minDumbInc = 0.10f, maxDumbInc = 0.30f;
        stageGoalPercentageThreshold = 20 + world.method_8409().method_43048(40);
        dumbStormIntensityIncChance = minDumbInc + (maxDumbInc - minDumbInc) * world.method_8409().method_43057();
        apexOnly = world.method_8409().method_43057() < 0.33;
        cursed = curseNextStorm();
    }

    /**
     * When phantom tornadoes are disabled, the storm is never cursed and the skip count resets.
     * Reaching the skip limit guarantees a curse; otherwise the config percent decides.
     */
    private boolean curseNextStorm() {
        if (ModConfig.getDisableAllPhantomTornadoes()) {
            skippedStorms = 0;
            return false;
        }
        if (skippedStorms >= Global.maxSkippedStorms) return true;

        return world.field_9229.method_43057() < ModConfig.getCursedStormChance() / 100f;
    }

    public short[] getStormStageProfile() {
        return stormStageProfile;
    }

    public byte getCurrentStageGoal() {
        return stageGoal;
    }

    /**
     * Schedules a THUNDER executor unless method_8546() is already true. An existing executor
     * blocks it, except when forceStorm is set and the executor is still running and not already
     * THUNDER.
     */
    public void sendStorm(Optional<Integer> time, boolean forceStorm) {
        if (world.method_8546()) return;
        if (weatherExecutor!= null) {
            if (!forceStorm || weatherExecutor.isDone() || weatherExecutor.getWeather() == WeatherExecutor.WeatherToExecute.THUNDER) return;
        }
        currentStorm = false;
        weatherExecutor = new WeatherExecutor(world, WeatherExecutor.WeatherToExecute.THUNDER, time);
    }

    private void sendRain(boolean worsen) {
        // Schedules only when nothing is pending and method_8419() is false. With worsen, the new
        // executor is replaced by the result of worsen().
        if (weatherExecutor == null && !world.method_8419()) {
            weatherExecutor = new WeatherExecutor(world, WeatherExecutor.WeatherToExecute.RAIN, Optional.empty());
            if (worsen) {
                weatherExecutor = weatherExecutor.worsen();
            }
        }
    }

    /**
     * Acts only on edges of method_8419() against wasRaining, so daysSinceDownpour counts rain
     * onsets rather than days. A rising edge resets daysSinceRain and drops a pending RAIN
     * executor. An active downpour ends on a falling edge; otherwise each onset raises the count
     * and may start a downpour.
     */
    private void updateDownpourStatusByDay() {
        if (world.method_8419() != wasRaining) {
            if (world.method_8419()) {
                daysSinceRain = 0;
                if (weatherExecutor != null && weatherExecutor.getWeather() == WeatherExecutor.WeatherToExecute.RAIN) weatherExecutor = null;
            }

            // After setDownpour() started the rain itself, this edge only records the state and
            // returns, skipping the network update at the end.
            if (force) {
                daysSinceDownpour = 0;
                wasRaining = world.method_8419();
                force = false;
                return;
            } else if (downpour) {
                if (world.method_8419()) daysSinceDownpour = 0;
                else {
                    daysSinceDownpour = 0;
                    downpour = false;
                }
            } else if (world.method_8419()) {
                daysSinceDownpour++;
                class_5819 random = world.method_8409();
                boolean startDownpour = WeatherEventProbabilityCalculator.shouldDownpour(random, daysSinceDownpour);

                if (startDownpour) {
                    downpour = true;
                    daysSinceDownpour = 0;
                }
            }

            wasRaining = world.method_8419();
            WCNetworkServer.forceBigUpdate();
        }
    }

    /**
     * Picks a random player and tries puddles in one random neighbouring chunk that method_8393()
     * accepts, plus the player's own chunk on a draw below 0.3. Each chosen chunk gets two
     * puddles.
     */
    private void populateRainPuddles() {
        if (world.method_18456().isEmpty()) return;
        class_1657 player = world.method_18456().get(world.method_8409().method_43048(world.method_18456().size()));
        class_1923 cpos = player.method_31476();
        List<class_1923> surroundingChunks = new ArrayList();

        // Offsets run from -2 to +1 on each axis, a 4 by 4 block of 16 chunks that contains the
        // player's chunk. Leaving that chunk out gives 15 candidates.
        for(int chunkX = cpos.field_9181 - 2; chunkX < cpos.field_9181 + 2; ++chunkX) {
            for(int chunkZ = cpos.field_9180 - 2; chunkZ < cpos.field_9180 + 2; ++chunkZ) {
                class_1923 chunk = new class_1923(chunkX, chunkZ);
                if (!chunk.equals(cpos)) {
                    surroundingChunks.add(chunk);
                }
            }
        }

        List<class_1923> chosenChunks = new ArrayList();
        if (!surroundingChunks.isEmpty()) {
            class_1923 chosen = surroundingChunks.remove(world.method_8409().method_43048(surroundingChunks.size()));
            if (world.method_8393(chosen.field_9181, chosen.field_9180)) {
                chosenChunks.add(chosen);
            }
        }

        if (world.method_8409().method_43057() < 0.3) {
            chosenChunks.add(cpos);
        }

        for(class_1923 chosenChunk: chosenChunks) {
            populatePuddles(player, chosenChunk,  2);
        }

    }


    /**
     * Samples columns of one chunk for puddle spots and weights them toward low ground and
     * existing puddles. It places up to puddleCount puddles, and for each one placed it may add a
     * flying fish or a drowned.
     */
    private void populatePuddles(class_1657 player, class_1923 cpos, int puddleCount) {
        boolean drownedSpawns = player.method_59922().method_43057() < ModConfig.getDrownedAttackDuringDownpourChance()/100f;
        class_2680 puddle = WCBlocks.PUDDLE.method_9564();
        class_2791 chunk = world.method_8497(cpos.field_9181, cpos.field_9180);
        List<class_2338> viablePositions = new ArrayList<>();
        List<Double> weights = new ArrayList<>();

        int startX = cpos.method_8326();
        int startZ = cpos.method_8328();
        int totalY = 0;
        int totalBlocks = 0;
        int puddles = 0;

        // The sampling step is 3 or 2 blocks, which gives 6 by 6 = 36 or 8 by 8 = 64 columns in
        // the chunk.
        int inc = world.method_8409().method_43048(2) == 0 ? 3 : 2;
        class_2338 drownedPotential = null;

        for(int offsetX = 0; offsetX < 16; offsetX+=inc) {
            for(int offsetZ = 0; offsetZ < 16; offsetZ+=inc) {
                int blockX = startX + offsetX;
                int blockZ = startZ + offsetZ;
                int y = chunk.method_12005(class_2902.class_2903.field_13202, blockX, blockZ) + 1;

                class_2338.class_2339 mutable = cpos.method_33943(0).method_25503(); mutable.method_10103(blockX, y, blockZ);

                // At most one drowned spot per call. A draw below 0.1 in each column checks that
                // the blocks 2 and 3 below the field_13202 Y plus one are class_2246.field_10382.
                if (drownedSpawns && drownedPotential == null) {
                    if (world.method_8409().method_43057() < 0.1 && world.method_8320(mutable.method_10087(2)).method_27852(class_2246.field_10382) && world.method_8320(mutable.method_10087(3)).method_27852(class_2246.field_10382)) {
                        class_2338 checkPos = mutable.method_10087(2);
                        // skip spots a nearby non-spectator player can see
                        if (world.method_64390(class_4051.method_36626().method_18420((playerEntity, world) -> !playerEntity.method_7325()), null, new class_238(checkPos).method_1014(16)).stream().anyMatch(candidate -> Utils.canSeeFair(candidate, checkPos))) {
                            // A visible spot skips this column entirely, including its puddle
                            // check below.
                            continue;
                        }

                        drownedPotential = mutable.method_10087(3);
                    }
                }

                // The puddle check uses the field_13197 Y plus one instead.
                y = chunk.method_12005(class_2902.class_2903.field_13197, blockX, blockZ) + 1; mutable.method_33098(y);
                class_2248 aboveBlock = world.method_8320(mutable).method_26204();
                boolean replaceableRisk = PuddleBlock.replaceableBlocks.contains(aboveBlock);
                boolean erode = aboveBlock.method_9564().method_26164(class_3481.field_20341);

                // A spot is viable when a puddle can be placed there, or the block there is
                // replaceable or tagged class_3481.field_20341. method_8520() must also hold, and
                // the block below must pass PuddleBlock.validBelow().
                if ((puddle.method_26184(world, mutable) || replaceableRisk || erode) && world.method_8520(mutable) && PuddleBlock.validBelow(world, world.method_8320(mutable.method_10074()), mutable.method_10074())) {
                    ++totalBlocks;
                    totalY += y;
                    viablePositions.add(mutable.method_25503());
                }
                else if (world.method_8320(mutable.method_10074()).method_26204() == puddle.method_26204()) {
                    ++puddles;
                    if (puddles > 16) return;
                }
            }
        }

        if (totalBlocks <= 0) return;

        // The integer division happens before widening, so a totalY of 190 over 3 blocks gives 63,
        // not 63.33.
        double averageY = totalY / totalBlocks;

        for (class_2338 position : viablePositions) {
            double weight = 1.0;

            // A lower spot gains 2 plus the height gap, which counts as at least 5. A spot 2 below
            // the average weighs 1 + 2 + 5 = 8.
            if (position.method_10264() < averageY) {
                weight += 2.0;
                int additional = (int)Math.max(Math.abs(position.method_10264() - averageY), 5.0);
                weight += additional;
            }

            // A puddle beside the spot in any class_2350 direction adds 2, once.
            for (class_2350 dir : class_2350.values()) {
                if (world.method_8320(position.method_10093(dir)).method_26204() == puddle.method_26204()) {
                    weight += 2.0;
                    break;
                }
            }

            weights.add(weight);
        }

        for(int placed = 0; placed < puddleCount && !viablePositions.isEmpty(); ++placed) {
            double totalWeight = 0.0;

            for (double weight : weights) {
                totalWeight += weight;
            }

            // Roulette pick: weights are subtracted until the draw is used up. Example: weights
            // {1, 8, 3} total 12, and a draw of 0.5 gives 6. That leaves 5 after the first weight
            // and -3 after the second, so index 1 is chosen.
            double randomWeight = world.method_8409().method_43058() * totalWeight;
            int selectedIdx = 0;

            for (double weight : weights) {
                randomWeight -= weight;
                if (randomWeight <= 0.0) break;
                ++selectedIdx;
            }

            // Removing the pick from both lists keeps them aligned and stops the same spot from
            // being chosen twice.
            class_2338 pos = viablePositions.remove(selectedIdx);
            weights.remove(selectedIdx);
            class_2680 pState = world.method_8320(pos);
            boolean replace = PuddleBlock.replaceableBlocks.contains(pState.method_26204()) || pState.method_26204() instanceof class_5544;
            boolean erode = pState.method_26164(class_3481.field_20341);

            // A replaceable block goes through class_2248.method_9497 before the puddle is placed.
            // A tagged block is instead set to class_2246.field_10124, and a field_10362 below may
            // become field_37576 on a draw below 0.4. The call then ends without placing any
            // puddle.
            if (replace) {
                class_2248.method_9497(pState, world, pos);
            } else if (erode) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
                if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10362) && world.field_9229.method_43057() < 0.4) world.method_8501(pos.method_10074(), class_2246.field_37576.method_9564());
                return;
            }

            class_2680 placedState = puddle;
            // With flooding on, the puddle starts with FLOOD_DIST 1 on a draw below 0.2 in severe
            // storms and below 0.05 otherwise.
            if (ModConfig.doDownpourFlooding() && world.method_8409().method_43057() < (isSevereStorm() ? 0.2f : 0.05)) {
                placedState = placedState.method_11657(PuddleBlock.FLOOD_DIST, 1);
            }

            // Placed with flag 2 and passed to method_64310 with a delay of 5. spawn reads the
            // class_1928.field_19390 rule, which gates both creatures below.
            world.method_8652(pos, placedState, 2);
            world.method_64310(pos, placedState.method_26204(), 5);
            boolean spawn = world.method_64395().method_8355(class_1928.field_19390);


            // A flying fish needs the reference config, a draw below 0.03, fewer than 3 fish in a
            // box 16 blocks around, and a null method_18459() within 16. It appears with 30
            // particles, each of one kind on a 0.4 draw and the other kind otherwise.
            if (ModConfig.getTerrariaReference() && world.field_9229.method_43057() < 0.03 && spawn) {
                boolean clearEnoughOfFish = world.method_8333(null, new class_238(pos).method_1014(16), candidate -> candidate.method_5864() == WCEntities.FLYING_FISH).size() < 3;
                boolean noPlayer = world.method_18459(pos.method_10263(), pos.method_10264(), pos.method_10260(), 16, false) == null;

                if (clearEnoughOfFish && noPlayer) {
                    FlyingFishEntity fish = new FlyingFishEntity(WCEntities.FLYING_FISH, world);
                    fish.method_5725(pos, 0, 0);
                    world.method_8649(fish);
                    for(int particleIndex = 0; particleIndex < 30; ++particleIndex) {
                        this.world.method_65096(this.world.field_9229.method_43057() < 0.4F ? class_2398.field_11241 : class_2398.field_11202, pos.method_10263() + this.world.field_9229.method_43057(), pos.method_10264() + this.world.field_9229.method_43057(), pos.method_10260() + this.world.field_9229.method_43057(), 0, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }

            // The same drowned spot can spawn once per placed puddle, but more than 2 drowned
            // within 24 blocks ends the call. A draw below 0.35 makes a drowned fast, and each one
            // targets the player unless method_7337() is true.
            if (drownedPotential != null && spawn) {
                if (world.method_18467(class_1551.class, new class_238(drownedPotential).method_1014(24)).size() > 2) return;
                class_1551 drowned = new class_1551(class_1299.field_6123, world);
                drowned.method_5725(drownedPotential, 0, 0);

                if (world.method_8409().method_43057() < 0.35) WeatherClassic.makeFastDrowned(drowned);

                world.method_8649(drowned);

                if (!player.method_7337()) drowned.method_5980(player);
            }
        }

    }

    public boolean isDownpour() {
        return downpourTransitionTicks > 0;
    }

    public int getDaysSinceDownpour() {
        return daysSinceDownpour;
    }
    public boolean isDownpourTransitioning() {
        return prevDownpourTransitionTicks != downpourTransitionTicks;
    }

    /**
     * Turns the severe storm on at a stage numbered 2 to 5, or off by zeroing stormTicks so the
     * ramp fades. The call is ignored while the severe counter is moving.
     */
    public void setSevereStorm(boolean enabled, byte stage) {
        if (isSevereStormTransitioning()) return;
        if (enabled && !world.method_8546()) {
            Global.setThundering(world);
            if (stage > 2) usingDumbStormIntensity = true;
        }

        if (!enabled) stormTicks = 0;
        else {
            stormDying = false;
            tornadoTokenUsed = false;
            // A threshold at or past max means the earlier roll chose a mild storm, so a forced
            // roll replaces the threshold and profile.
            if (stormThreshold >= class_3218.field_41751.method_35011()) {
                updateStormThreshold(true);
                updateStormStageProfile();
            }
            if (stagnationData != null) stagnationData.updateC(1f);
            if (isSevereStorm()) usingDumbStormIntensity = true;

            // stormTicks lands 100 ticks past the start of the requested stage. Stages 3, 4 and 5
            // use profile entries 0, 1 and 2, and any other value uses the threshold.
            switch (stage) {
                case 3:
                    stormTicks = stormStageProfile[0] + 100;
                    break;
                case 4:
                    stormTicks = stormStageProfile[1] + 100;
                    break;
                case 5:
                    stormTicks = stormStageProfile[2] + 100;
                    break;
                default:
                    stormTicks = stormThreshold + 100;
                    break;
            }

            // stormStage plus 2 is the same stage in this numbering, so only a real change is
            // flagged, and changedWeatherState() then leaves stormTicks where it was placed.
            manualStageAdjustment = stage != stormStage + 2;
        }

        WCNetworkServer.sendWeatherStatusPacket(world);
    }

    /**
     * Stage 6 is stage 5 with intensity above 1.1. Being 1200 past profile[2] gives (p + 1200) /
     * p, which is 1.3 for a p of 4000. Being 100 past gives 1.025, which turns stage 6 off.
     */
    public void toggleIllusoryStage6(boolean on) {
        if (on) stormTicks = stormStageProfile[2] + 1200;
        else stormTicks = stormStageProfile[2] + 100;

        WCNetworkServer.sendStormIntensityPacket(world);
    }

    /**
     * Ignored while the downpour counter is moving. Enabling without method_8419() starts rain and
     * sets force, so the resulting edge in updateDownpourStatusByDay() keeps the downpour.
     */
    public void setDownpour(boolean enabled) {
        if (isDownpourTransitioning()) return;
        if (enabled && !world.method_8419()) {
            Global.setRaining(world);
            force = true;
        }

        downpour = enabled;
        if (enabled) daysSinceDownpour = 0;

        WCNetworkServer.sendWeatherStatusPacket(world);
    }

    /**
     * The counters are written after setDownpour(), which resets daysSinceDownpour when enabling.
     * They are applied even when setDownpour() returned early.
     */
    public void updateDownpourData(boolean downpour, int daysDP, int daysR) {
        setDownpour(downpour);
        daysSinceDownpour = daysDP;
        daysSinceRain = daysR;
    }

    /**
     * Restores saved storm state. Setting manualStageAdjustment lets the restored stormTicks
     * survive the next stage change. A saved executor type is rebuilt with a delay of
     * method_43048(9000), and a non-null profile array is stored as given.
     */
    public void updateStormData(boolean storming, int days, int ticks, WeatherExecutor.WeatherToExecute exec, short[] profile, int threshold, byte stageG, boolean dying, int totalRainTime, double stageGoalPercentThreshold, boolean dumbIntensity, boolean apexOnly, boolean cursed, int skippedStorms) {
        manualStageAdjustment = true;
        currentStorm = storming;
        daysSinceStorm = days;
        stormTicks = ticks;
        stormThreshold = threshold;
        stormDying = dying;
        stageGoal = stageG;
        totalRainTimeForStorm = totalRainTime;
        stageGoalPercentageThreshold = stageGoalPercentThreshold;
        usingDumbStormIntensity = dumbIntensity;
        this.apexOnly = apexOnly;
        this.cursed = cursed;
        this.skippedStorms = skippedStorms;

        if (exec != null) weatherExecutor = new WeatherExecutor(world, exec, Optional.of(world.method_8409().method_43048(9000)));
        if (profile != null) stormStageProfile = profile;
    }

    public boolean changedWeatherState() {
        // changed is computed before the prev copies are synced below, so each difference is
        // reported by one call only.
        boolean changed = prevDownpour != downpour || wasSevereStorm != isSevereStorm() || isSevereStormTransitioning() || isDownpourTransitioning() || prevStormStage != stormStage || forceWeatherUpdates();
        if (prevDownpour != downpour) prevDownpour = downpour;
        if (prevDownpourTransitionTicks != downpourTransitionTicks) {
            prevDownpourTransitionTicks = downpourTransitionTicks;
            // Reaching either end of the downpour ramp forces a full network update.
            if (downpourTransitionTicks == 50 || downpourTransitionTicks == 0) {
                WCNetworkServer.forceBigUpdate();
            }
        }

        if (prevSevereStormTransitionTicks != severeStormTransitionTicks) {
            prevSevereStormTransitionTicks = severeStormTransitionTicks;
        }

        if (wasSevereStorm != isSevereStorm()) {
            wasSevereStorm = isSevereStorm();
            WCNetworkServer.forceBigUpdate();
            // On becoming severe, the rain time is extended and the goal fitted to it. Above 14000
            // a goal below 1 may rise to 1 or 2, and above 12000 the same happens with 0.15 less
            // chance. Above 10000 only goal -1 may rise, mostly to 0. Below 9000, goal 2 drops to
            // -1 or 0 on a 0.8 draw.
            if (wasSevereStorm) {
                totalRainTimeForStorm = addTimeToSevereStorm();
                int total = totalRainTimeForStorm;
                byte goal = stageGoal;
                byte initGoal = stageGoal;
                float forceHighStageChance = ModConfig.getForceHighStageChanceIfLong() / 100f;

                if (total > 14000) {
                    if (goal < 1 && world.method_8409().method_43057() < forceHighStageChance) {
                        goal = (byte) (world.method_8409().method_43057() < 0.6 ? 1 : 2);
                    }
                } else if (total > 12000) {
                    if (goal < 1 && world.method_8409().method_43057() < forceHighStageChance - 0.15f) {
                        goal = (byte) (world.method_8409().method_43057() < 0.7 ? 1 : 2);
                    }
                } else if (total > 10000) {
                    if (goal < 0 && world.method_8409().method_43057() < forceHighStageChance) {
                        goal = (byte) (world.method_8409().method_43057() < 0.15 ? 1 : 0);
                    }
                } else if (total < 9000) {
                    if (goal > 1 && world.method_8409().method_43057() < 0.8f) {
                        goal = (byte) (world.method_8409().method_43056() ? -1 : 0);
                    }
                }

                // An initial goal of -1 is restored on a draw below 0.1, whatever happened above.
                if (initGoal < 0 && world.method_8409().method_43057() < 0.1) {
                    goal = initGoal;
                }

                stageGoal = goal;

                // A goal of -1 sometimes gets a 0.5 increment chance and a 60% threshold. At 0.5,
                // the cut-off cap in increaseTicks() rises from 6400 to 12800.
                if (world.method_8409().method_43057() < 0.12 && stageGoal < 0) {
                    dumbStormIntensityIncChance = 0.5f;
                    stageGoalPercentageThreshold = 60;
                }
            }

        }

        if (prevStormStage != stormStage) {
            WCNetworkServer.forceBigUpdate();
            // Unless flagged manual, stormTicks is snapped 100 ticks inside the new stage: past
            // the lower limit when rising, before the upper limit when falling. Example: with
            // profile {2650, 4112, 5880}, rising into stage 2 sets 4212 and falling into stage 1
            // sets 4012.
            boolean downwards = prevStormStage > stormStage;
            prevStormStage = stormStage;

            // Any stage change forces stagnation to end at the next 100-tick check.
            if (stagnationData != null) stagnationData.updateC(1f);
            if (!manualStageAdjustment) {
                switch (stormStage) {
                    case 1:
                        if (downwards) stormTicks = stormStageProfile[1] - 100;
                        else stormTicks = stormStageProfile[0] + 100;
                        break;
                    case 2:
                        if (downwards) stormTicks = stormStageProfile[2] - 100;
                        else stormTicks = stormStageProfile[1] + 100;
                        break;
                    case 3:
                        stormTicks = stormStageProfile[2] + 100;
                        break;
                }
            }
            manualStageAdjustment = false;
        }

        return changed;
    }

    private int addTimeToSevereStorm() {
        // Reads method_145() of the world properties. Below 6400, it adds 1200 plus method_43048
        // of 6800, or of 8000 on a draw below 0.25. The result is written back through
        // method_173() and method_164(). Example: 5000 becomes 6200 plus the draw.
        int currentTime = ((ServerWorldAccessor)world).getWorldProperties().method_145();
        if (currentTime < 6400) {
            int boost = world.method_8409().method_43057() < 0.25 ? 8000 : 6800;
            currentTime += 1200 + world.method_8409().method_43048(boost);
        }

        ((ServerWorldAccessor)world).getWorldProperties().method_173(currentTime);
        ((ServerWorldAccessor)world).getWorldProperties().method_164(currentTime);
        return currentTime;
    }

    private void buffStormTimeSlightly() {
        // Adds 1200 plus method_43048(2200) to the same property, with no lower-bound check, and
        // writes it back through both setters.
        int currentTime = ((ServerWorldAccessor)world).getWorldProperties().method_145();
        currentTime += 1200 + world.method_8409().method_43048(2200);

        ((ServerWorldAccessor)world).getWorldProperties().method_173(currentTime);
        ((ServerWorldAccessor)world).getWorldProperties().method_164(currentTime);
    }

    public boolean forceWeatherUpdates() {
        return forceWeatherUpdates;
    }

    public int getCurrentRainTime() {
        // Returns 0 without method_8546(); otherwise it returns method_190() of the world
        // properties, which increaseTicks() treats as the rain time left.
        if (!world.method_8546()) return 0;
        return  ((ServerWorldAccessor)world).getWorldProperties().method_190();
    }

    @Override
    public class_1937 getWorld() {
        return world;
    }

    public static float downpourMovementSpeedMultiplier() {
        return 0.75f;
    }

    public short getSevereStormTransitionTicks() {
        return severeStormTransitionTicks;
    }

    public short getDownpourTransitionTicks() {
        return downpourTransitionTicks;
    }

    /*                  ==Tornado Revivers==                    */
    public Weather(class_3218 world) {
        // Taking wasRaining and currentStorm from the world avoids a false edge on the first tick.
        // The threshold is rolled before the profile, which builds on it.
        this.world = world;
        wasRaining = world.method_8419();
        currentStorm = world.method_8546();
        updateStormThreshold(false);
        updateStormStageProfile();
    }

    public void addTornadoReviver(TornadoReviver reviver) {
        // A reviver that is off replaces every existing entry with the same getID(). One that is
        // on is added only when the list does not already contain it.
        if (!reviver.isOn()) {
            List<TornadoReviver> replace = new ArrayList<>();
            for (TornadoReviver existing : revivers) {
                if (existing.getID() == reviver.getID()) {
                    replace.add(existing);
                }
            }

            replace.forEach(old -> revivers.remove(old));
            revivers.add(reviver);
        } else {
            if (!revivers.contains(reviver))
                revivers.add(reviver);
        }
    }

    /**
     * Returns the live list, so a caller's changes affect the list that tick() walks.
     */
    public List<TornadoReviver> getRevivers() {
        return revivers;
    }

    /**
     * These static getters read the stage of Global.weather, not this instance. Stage 3 gives 80,
     * stage 2 gives 120, and stages 0 and 1 give 180.
     */
    public static int getSevereStormLightningAggressionForInt() {
        return Global.weather.stormStage == 3 ? 80 : (Global.weather.stormStage == 2 ? 120 : 180);
    }

    public static float getSevereStormLightningAggressionForFloat() {
        return Global.weather.stormStage == 3 ? 0.08f : (Global.weather.stormStage == 2 ? 0.04f : 0.02f);
    }
    public static int getLightningStrikeChanceForStage() {
        // Stages 1 to 3 give 70000, 50000 and 30000, and stage 0 falls through to 90000.
        return switch (Global.weather.stormStage) {
            case 1 -> 70000;
            case 2 -> 50000;
            case 3 -> 30000;
            default -> 90000;
        };
    }

    public boolean isStage6() {
        return world.method_8546() && isStormStage5() && getStormIntensity() > 1.1;
    }

}
