/*
 * Runs a directional wind turbine. The static tick method refreshes the POWERED state, counts down
 * an absorption timer that uses up one source item per cycle, and adds motion along the facing to
 * entities in pushBox. It also scans the blocks ahead to align wind channels, blow ventilated
 * cells or trigger class_2269 blocks, and on the server it sends sound packets to nearby players.
 * The inventory listener, markUpdatePowerStatus and a 60-tick poll for the weathered variant set
 * updatePowerStatus, so power is recomputed on the next tick. Saved data holds the inventory,
 * timers and link; the client sync tag carries only the indicator and windDisturbed, and
 * method_11014 handles that tag in its own branch.
 */
package net.jaltevia.block.entity;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_10376;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1265;
import net.minecraft.class_1275;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5702;
import net.minecraft.class_7225;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.config.ModConfig;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.BP;
import net.jaltevia.help.Materials;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;
import net.jaltevia.registry.WCParticles;

public class TurbineBlockEntity extends class_2586 implements class_1275 {
    
    /**
     * Range that pushBox was last built for; tick compares it with RANGE so the box is rebuilt
     * only when the range changes.
     */
    private int savedRange = 0;
    private class_238 pushBox;
    private final TurbineInventory inventory;
    /**
     * Set on the server when a WindManipulator, or an active tornado in the wind area, is found
     * one block ahead. While it is true, no entities are pushed and client particles get direction
     * 0.
     */
    private boolean windDisturbed = false;
    /**
     * Starts true so the first tick computes POWERED.
     */
    private boolean updatePowerStatus = true;
    /**
     * Tick counter behind the 5, 40 and 60 tick cadences in tick.
     */
    private int age;

    /**
     * Result of the last forward scan, which sets how often the next scan runs: 0 (channel) every
     * 10 ticks, 1 (vent) every tick, 2 every 100 ticks, -1 or anything else every 200 ticks.
     */
    private byte foundSignificantBlockType = -1;
    
    /**
     * Ticks left in the current absorption cycle. At zero or below, tick uses up the next source
     * and absorbPower starts a new cycle.
     */
    private short powerAbsorbtionTicks = 0;
    /**
     * True only after absorbPower found the inventory check passed; it makes the next expired
     * cycle remove one source item.
     */
    private boolean absorbNextSource = false;
    /**
     * 3 at the start of a cycle, 2 once the timer drops below 2412 (3600 × 0.67), 1 below 1224
     * (3600 × 0.34), and 0 when absorbPower finds nothing to absorb.
     */
    private byte absorbtionIndicator = 0;
    
    private boolean receivingRedstonePower = false;
    /**
     * Null until the first refresh at an age that is a multiple of 5; between refreshes the same
     * list is reused.
     */
    private List<class_1297> entities;
    /**
     * Players inside this box around the turbine receive the turbine sound packets.
     */
    private final class_238 soundBox;
    /**
     * Countdown set to 20 by sendSoundUpdates; a packet goes out whenever it is a multiple of 4,
     * so at 20, 16, 12, 8 and 4, giving five extra sends.
     */
    private byte soundUpdateTicks = 0;
    
    /**
     * First value is the cycle length after a FILLED_WIND_VESSEL, and the base for the indicator
     * thresholds. The second is the cycle length after a class_1802.field_49098 item.
     */
    private static final Pair<Short, Short> POWER_VALUES = Pair.of((short)3600, (short)4800);
    
    private class_2338 intakePos = null;
    /**
     * -10 or below means no link. A value taken from a channel is kept only while
     * rememberLinkTicks stays above zero.
     */
    private int linkNum = -10;
    private int rememberLinkTicks = 0;

    public TurbineBlockEntity(class_2338 pos, class_2680 state) {
        super(WCBlocks.TURBINE_BLOCK_ENTITY, pos, state);
        this.soundBox = new class_238(pos).method_1014(12);
        updatePushBox(savedRange);
        TurbineBlockEntity turbine = this;
        inventory = new TurbineInventory(3, turbine);
        // Any inventory change marks the turbine with method_5431 and asks the next tick to
        // recompute power.
        inventory.method_5489(new class_1265() {
            @Override
            public void method_5453(class_1263 sender) {
                turbine.method_5431();
                updatePowerStatus = true;
            }
        });
    }

    /**
     * Builds the box starting one block ahead along the facing, then applies method_1009 and
     * method_989 with boxLength on that axis only. The field_11039, field_11043 and field_11033
     * facings shift by -boxLength, the other facings by +boxLength. Example: range 1 gives
     * boxLength 5, so the box is shifted 5 along the facing.
     */
    private void updatePushBox(int range) {
        savedRange = range;
        class_2350 dir = method_11010().method_11654(TurbineBlock.field_10927);
        class_238 box = new class_238(this.field_11867.method_10093(dir));
        // Range 0 gives 2, range 1 gives 5, and any other value gives 9.
        final int boxLength = switch (savedRange) {
            case 0 -> 2;
            case 1 -> 5;
            default -> 9;
        };
        switch (dir.method_10166()) {
            case field_11048 -> {
                if (dir == class_2350.field_11039){
                    box = box.method_1009(boxLength ,0 ,0).method_989(-boxLength, 0, 0);
                } else {
                    box = box.method_1009(boxLength ,0 ,0).method_989(boxLength, 0, 0);
                }
            }
            case field_11051 -> {
                if (dir == class_2350.field_11043){
                    box = box.method_1009(0 ,0 ,boxLength).method_989(0, 0, -boxLength);
                } else {
                    box = box.method_1009(0 ,0 ,boxLength).method_989(0, 0, boxLength);
                }
            }
            case field_11052 -> {
                if (dir == class_2350.field_11033){
                    box = box.method_1009(0 ,boxLength ,0).method_989(0, -boxLength, 0);
                } else {
                    box = box.method_1009(0 ,boxLength ,0).method_989(0, boxLength, 0);
                }
            }
        }
        this.pushBox = box;
    }
    
    /**
     * Opens a 20-tick window in which tick re-sends sound packets every 4 ticks, but only while
     * the turbine is ACTIVE and POWERED.
     */
    public void sendSoundUpdates() {
        this.soundUpdateTicks = 20;
    }

    public boolean isReceivingRedstonePower() {
        return receivingRedstonePower;
    }

    public void setReceivingRedstonePower(boolean receiving) {
        this.receivingRedstonePower = receiving;
    }

    public class_2350 getDirection(){
        return method_11010().method_11654(TurbineBlock.field_10927);
    }

    public TurbineInventory getInventory() {
        return inventory;
    }

    public boolean isWeathered() {
        return method_11010().method_26204() == WCBlocks.WEATHERED_TURBINE;
    }

    /**
     * Checks the block above first, then the block below. Each must be a weathered wind channel
     * (plain or intake) whose block entity reports isWindAligned. An intake becomes the intake
     * position itself; a plain channel passes on the second position of its turbine power source.
     * A link is taken only if the channel's linkNum is lower than ours, or ours is unset. Example:
     * ours 4 and channel 2 gives linkNum 3 with 320 ticks of memory; ours 2 and channel 5 is
     * rejected. On failure only intakePos is cleared, and linkNum runs out through
     * rememberLinkTicks.
     */
    private boolean hasPowerFromChannel() {
        class_2680 up = this.field_11863.method_8320(this.field_11867.method_10084());
        if (up.method_26204() instanceof WindChannelBlock && (up.method_27852(WCBlocks.WEATHERED_WIND_CHANNEL) || up.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL))) {
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10084());
            if (be instanceof WindChannelBlockEntity wc && wc.isWindAligned()) {
                if (up.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL)) {
                    if (wc.linkNum() < this.linkNum || this.linkNum <= -10) {
                        this.linkNum = wc.linkNum() + 1;
                        this.rememberLinkTicks = 320;
                        this.intakePos = this.field_11867.method_10084();
                        return true;
                    }
                } else if (wc.getTurbinePowerSource() != null && wc.getTurbinePowerSource().getSecond() != null &&
                 (wc.linkNum() < this.linkNum || this.linkNum <= -10)) {
                    this.linkNum = wc.linkNum() + 1;
                    this.rememberLinkTicks = 320;
                    this.intakePos = wc.getTurbinePowerSource().getSecond();
                    return true;
                }
            }
        }
        class_2680 down = this.field_11863.method_8320(this.field_11867.method_10074());
        if (down.method_26204() instanceof WindChannelBlock && (down.method_27852(WCBlocks.WEATHERED_WIND_CHANNEL) || down.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL))) {
            class_2586 be = this.field_11863.method_8321(this.field_11867.method_10074());
            if (be instanceof WindChannelBlockEntity wc && wc.isWindAligned()) {
                if (down.method_27852(WCBlocks.INTAKE_WEATHERED_WIND_CHANNEL)) {
                    if (wc.linkNum() < this.linkNum || this.linkNum <= -10) {
                        this.linkNum = wc.linkNum() + 1;
                        this.rememberLinkTicks = 320;
                        this.intakePos = this.field_11867.method_10074();
                        return true;
                    }
                } else if (wc.getTurbinePowerSource() != null && wc.getTurbinePowerSource().getSecond() != null &&
                (wc.linkNum() < this.linkNum || this.linkNum <= -10)) {
                    this.linkNum = wc.linkNum() + 1;
                    this.rememberLinkTicks = 320;
                    this.intakePos = wc.getTurbinePowerSource().getSecond();
                    return true;
                }
            }
        }
        this.intakePos = null;
        return false;
    }

    /**
     * Runs only on the server. The weathered variant takes power from channels; the others are
     * powered while the inventory holds a class_1802.field_49098 or a FILLED_WIND_VESSEL. The
     * state is written only on a change. Turning on while ACTIVE sets scan type 2, so the next
     * scan waits 100 ticks instead of 200.
     */
    private void getNewPowerStatus() {
        if (!this.field_11863.field_9236) {
            boolean powerState = isWeathered() ? hasPowerFromChannel() : getInventory().method_43256(stack -> {
                return stack.method_31574(class_1802.field_49098) || stack.method_31574(WCItems.FILLED_WIND_VESSEL);
            });
            if (this.method_11010().method_11654(TurbineBlock.POWERED) != powerState) {
                this.field_11863.method_8501(this.field_11867, this.method_11010().method_11657(TurbineBlock.POWERED, powerState));
                if (powerState && this.method_11010().method_11654(TurbineBlock.ACTIVE)) {
                    this.foundSignificantBlockType = 2;
                }
            }
        }
        // Cleared on both sides, so the client never keeps asking for a recompute.
        this.updatePowerStatus = false;
    }
    
    public void markUpdatePowerStatus() {
        this.updatePowerStatus = true;
    }

    /**
     * Called when the timer has run out. The charge flag reflects the item tick just removed, so
     * that item decides how long the new cycle lasts (4800 for class_1802.field_49098, otherwise
     * 3600). The first cycle after an idle start runs 3600 ticks without removing anything.
     * method_14128 is called to push the new indicator out.
     */
    private void absorbPower(boolean charge) {
        if (!this.field_11863.field_9236) {
            this.absorbNextSource = false;
            if (!getInventory().method_5442()) {
                this.powerAbsorbtionTicks = charge ? POWER_VALUES.getSecond() : POWER_VALUES.getFirst();
                this.absorbNextSource = true;
                absorbtionIndicator = 3;
                ((class_3218)this.field_11863).method_14178().method_14128(this.field_11867);
            } else {
                absorbtionIndicator = 0;
            }
        }
    }

    public byte getAbsorbtionIndicator() {
        return this.absorbtionIndicator;
    }

    public boolean isWindDisturbed() {
        return this.windDisturbed;
    }
    
    /**
     * With culling enabled, the first neighbour (checked in the order of dirs) that is a POWERED
     * and ACTIVE turbine decides the result. This turbine plays only if its coordinate on that
     * neighbour's axis is even. Example: neighbour along x at x = 7 gives 7 % 2 = 1, so false; x =
     * -3 gives -1, also false; x = -4 gives true. With no such neighbour it returns true.
     */
    private boolean canPlaySound() {
        if (!ModConfig.getCullTurbineSound()) {
            return true;
        }
        class_2350[] dirs = new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033};
        for (class_2350 dir : dirs) {
            class_2338 offset = this.field_11867.method_10093(dir);
            class_2680 offsetState = this.field_11863.method_8320(offset);
            if (offsetState.method_26204() instanceof TurbineBlock) {
                if (offsetState.method_11654(TurbineBlock.POWERED) && offsetState.method_11654(TurbineBlock.ACTIVE)) {
                    return dir.method_10166() == class_2350.class_2351.field_11048 ? this.field_11867.method_10263() % 2 == 0 : dir.method_10166() == class_2350.class_2351.field_11051 ? this.field_11867.method_10260() % 2 == 0 : this.field_11867.method_10264() % 2 == 0;
                }
            }
        }
        return true;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, TurbineBlockEntity turbine) {
        ++turbine.age;
        if (turbine.updatePowerStatus) {
            turbine.getNewPowerStatus();
        }
        // Once the 320-tick memory runs out, the channel link is dropped back to -10.
        if (turbine.rememberLinkTicks > 0) {
            --turbine.rememberLinkTicks;
        } else {
            if (turbine.linkNum > -10) {
                turbine.linkNum = -10;
            }
        }
        // The weathered variant reads channel state only in hasPowerFromChannel, so this 60-tick
        // poll picks up channel changes.
        if (turbine.isWeathered() && turbine.age % 60 == 0) {
            turbine.updatePowerStatus = true;
        }
        // Everything below runs only while the turbine is both ACTIVE and POWERED.
        if (state.method_11654(TurbineBlock.ACTIVE) && state.method_11654(TurbineBlock.POWERED)) {
            if (!world.field_9236) {
                // Every 40 ticks each player in soundBox gets a packet; the last argument is true
                // when canPlaySound says this turbine should stay silent.
                if (turbine.age % 40 == 0) {
                    boolean sound = turbine.canPlaySound();
                    for (class_1657 player : Utils.getPlayersIn(world, turbine.soundBox)) {
                        WCNetworkServer.sendTurbineSoundPacket(pos, (class_3222) player, !sound);
                    }
                }
                if (turbine.soundUpdateTicks > 0) {
                    if (turbine.soundUpdateTicks % 4 == 0) {
                        boolean sound = turbine.canPlaySound();
                        for (class_1657 player : Utils.getPlayersIn(world, turbine.soundBox)) {
                            WCNetworkServer.sendTurbineSoundPacket(pos, (class_3222) player, !sound);
                        }
                    }
                    --turbine.soundUpdateTicks;
                }
            }
            int range = state.method_11654(TurbineBlock.RANGE);
            if (turbine.powerAbsorbtionTicks <= 0) {
                boolean charge = false;
                if (turbine.absorbNextSource) {
                    // class_1802.field_49098 is preferred; otherwise a FILLED_WIND_VESSEL is
                    // removed and the sound plays.
                    if (turbine.getInventory().method_43256(stack -> stack.method_31574(class_1802.field_49098))) {
                        turbine.getInventory().method_20631(class_1802.field_49098, 1);
                        charge = true;
                    } else {
                        turbine.getInventory().method_20631(WCItems.FILLED_WIND_VESSEL, 1);
                        Utils.playSound(null, world, pos, class_3417.field_15081, class_3419.field_15254, 0.5f, 1.5f);
                    }
                }
                turbine.absorbPower(charge);
            } else {
                --turbine.powerAbsorbtionTicks;
                // Extra drain every 30 world ticks: 5 for range 1, 10 for range 2 or more.
                // Example: at range 2 the timer loses 40 per 30 ticks, so a 3600 cycle lasts about
                // 2700 ticks; at range 1 it lasts about 3086.
                if (range > 0 && world.method_8510() % 30 == 0) {
                    turbine.powerAbsorbtionTicks = (short) (turbine.powerAbsorbtionTicks - (range > 1 ? 10 : 5));
                }
                if (!world.field_9236) {
                    // The indicator only steps down within a cycle, and each step calls
                    // method_14128 once. A 4800 cycle uses the same thresholds, so it stays at 3
                    // for longer.
                    if (turbine.powerAbsorbtionTicks < (short)(POWER_VALUES.getFirst() * 0.34)) {
                        if (turbine.absorbtionIndicator != 1) {
                            turbine.absorbtionIndicator = 1;
                            ((class_3218)world).method_14178().method_14128(pos);
                        }
                    } else if (turbine.powerAbsorbtionTicks < (short)(POWER_VALUES.getFirst() * 0.67)){
                        if (turbine.absorbtionIndicator != 2) {
                            turbine.absorbtionIndicator = 2;
                            ((class_3218)world).method_14178().method_14128(pos);
                        }
                    }
                }
            }
            if (turbine.savedRange != range) {
                turbine.updatePushBox(range);
            }
            class_2350 dir = state.method_11654(TurbineBlock.field_10927);
            class_2382 v = dir.method_62675();
            // Unit vector of the facing scaled to 0.1357, which is the base push per tick.
            class_243 vector = (new class_243(v.method_10263(), v.method_10264(), v.method_10260())).method_1021(0.13570000231266022D);
            if (world.field_9236) {
                // Particles spawn at a random spot across the two axes perpendicular to the
                // facing, centred on the facing axis and 0.6 ahead. The first speed argument
                // carries 100 plus the range.
                boolean varyX = dir.method_10166() != class_2350.class_2351.field_11048;
                boolean varyZ = dir.method_10166() != class_2350.class_2351.field_11051;
                boolean varyY = dir.method_10166() != class_2350.class_2351.field_11052;
                world.method_8406(WCParticles.WIND_PARTICLE, pos.method_10263() + (varyX ? world.field_9229.method_43057() : 0.5) + v.method_10263() * 0.6D, pos.method_10264() + (varyY ? world.field_9229.method_43057() : 0.5) + v.method_10264() * 0.6D, pos.method_10260() + (varyZ ? world.field_9229.method_43057() : 0.5) + v.method_10260() * 0.6D, (100D) + range, 0, turbine.windDisturbed ? 0 : Utils.getWindParticleDirectionForManual(dir));
            }
            if (turbine.age % 5 == 0) {
                // Entities matching Utils.inInvalidMode or isWindImmuneMob are left out.
                turbine.entities = world.method_8333(null, turbine.pushBox, entity ->
                        !Utils.inInvalidMode(entity) && !Utils.isWindImmuneMob(entity));
            }
            if (turbine.entities == null) {
                return;
            }
            // Runs on the server every 40 ticks, and only when there is a reason to check: a
            // tornado, entities in range, or a disturbance already in place.
            if (!world.field_9236 && (Global.tornadoActive() || !turbine.entities.isEmpty() || turbine.windDisturbed) && turbine.age % 40 == 0) {
                WindManipulator wind = Global.getPlayerForManipulation(world, pos.method_10093(dir));
                if (wind != null || (Global.tornadoActive() && Wind.isOutsideInWindArea(Utils.convertBlockPosToVec(pos.method_10093(dir)), world))) {
                    if (!turbine.windDisturbed) {
                        turbine.windDisturbed = true;
                        ((class_3218)world).method_14178().method_14128(pos);
                        // Becoming disturbed ends this tick at once, so this tick pushes no
                        // entities.
                        return;
                    }
                } else {
                    if (turbine.windDisturbed) {
                        turbine.windDisturbed = false;
                        ((class_3218)world).method_14178().method_14128(pos);
                    }
                }
            }
            // Both sides skip pushing while disturbed; the client gets the flag from the sync tag.
            if (turbine.windDisturbed) {
                return;
            }
            for (class_1297 ent : turbine.entities) {
                if (!canTurbineSeeEntity(world, pos, dir, ent)) {
                    continue;
                }
                // Entities not passing method_24828 get 70% of the push.
                class_243 motion = (ent.method_24828() ? vector : vector.method_1021(0.7));
                if (ent.method_5709() && dir == class_2350.field_11036) {
                    ent.field_6017 = 0;
                }
                // When method_31747 is false, entities carrying the item wind state are handled on
                // both sides and other entities only on the server. When it is true, motion is
                // applied on both sides.
                if (!ent.method_31747()) {
                    if (ent instanceof ItemEntityWindStateAccess item) {
                        turbine.handleItemEntityVelocity(world, item, motion, 0.4f, dir);
                    } else {
                        if (!world.field_9236) {
                            turbine.handleNormalEntityVelocity(ent, motion, 0.4f, dir);
                        }
                    }
                }
                else {
                    turbine.handleNormalEntityVelocity(ent, motion, 0.4f, dir);
                }
            }
            // Length of pushBox along the facing axis; the scan below reaches one block past it.
            int length = (int) (dir.method_10166() == class_2350.class_2351.field_11048 ? turbine.pushBox.method_17939() : dir.method_10166() == class_2350.class_2351.field_11051 ? turbine.pushBox.method_17941() : turbine.pushBox.method_17940());
            short waitingTime = switch(turbine.foundSignificantBlockType){
                case 0 -> 10; //Wind Channel
                case 1 -> 1; //Vent
                case 2 -> 100; //Button or just powered
                default -> 200;
            };
            // Timed by world time rather than age, so the scan is spaced by waitingTime no matter
            // when the turbine was placed.
            if (world.method_8510() % waitingTime != 0) return; //Only scan the blocks ahead every waitingTime ticks
            // Reset first, so a scan that returns early leaves the 200-tick default.
            turbine.foundSignificantBlockType = -1;
            // Stops at the first non-air block. A channel, vent or class_2269 is handled; any
            // other block ends the tick.
            for (int i = 1; i < length + 2; i++) {
                class_2338 offset = pos.method_10079(dir, i);
                class_2680 offsetState = world.method_8320(offset);
                if (!offsetState.method_26215()) {
                    if (offsetState.method_26204() instanceof WindChannelBlock) {
                        // A channel counts only when its field_11177 is opposite the turbine's
                        // facing; otherwise the scan ends with return.
                        if (offsetState.method_11654(WindChannelBlock.field_11177) == dir.method_10153()) {
                            class_2586 be = world.method_8321(offset);
                            if (be instanceof WindChannelBlockEntity wc) {
                                if (turbine.isWeathered()) {
                                    if (wc.isWeathered() && !wc.isIntake() && !world.field_9236) {
                                        // A weathered turbine passes its own position, its
                                        // intakePos and its linkNum to weathered non-intake
                                        // channels, which carries the chain onward.
                                        wc.setWindAligned(true, Pair.of(pos, turbine.intakePos), turbine.linkNum);
                                    }
                                } else {
                                    // A non-weathered turbine ignores weathered non-intake
                                    // channels and never aligns on the client. Otherwise it aligns
                                    // with link -2 and rescans every 10 ticks.
                                    if ((!wc.isIntake() && wc.isWeathered()) || world.field_9236) {
                                        return;
                                    }
                                    wc.setWindAligned(true, Pair.of(pos, null), -2);
                                    turbine.foundSignificantBlockType = 0;
                                }
                                break;
                            }
                        }
                        return;
                    } else if (offsetState.method_26204() instanceof VentilatedCellBlock) {
                        class_2586 be = world.method_8321(offset);
                        if (be instanceof VentilatedCellBlockEntity vc) {
                            // Only a LENIENT cell, or any cell in front of a weathered turbine,
                            // with a non-empty stack is blown; after that the scan runs every
                            // tick.
                            if (((offsetState.method_11654(VentilatedCellBlock.LENIENT) || turbine.isWeathered()) && !vc.getStack().method_7960())) {
                                vc.blowItem(dir);
                                turbine.foundSignificantBlockType = 1;
                            }
                        }
                        break;
                    } else if (offsetState.method_26204() instanceof class_2269) {
                        // Calls method_21845 only while field_10729 is false, then waits 100 ticks
                        // before scanning again.
                        if (!offsetState.method_11654(class_2269.field_10729)) {
                            ((class_2269)offsetState.method_26204()).method_21845(offsetState, world, offset, null);
                        }
                        turbine.foundSignificantBlockType = 2;
                        break;
                    } else if (!world.method_8320(offset).method_26215()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * The server sets the item's turbine flag the first time. After that the impulse applies on
     * whichever side reports isTurbineAffected. The impulse is 70% of motion, so an entity failing
     * method_24828 gets 0.1357 × 0.7 × 0.7 ≈ 0.066.
     */
    private void handleItemEntityVelocity(class_1937 world, ItemEntityWindStateAccess item, class_243 vector, float max, class_2350 dir) {
        if (!world.field_9236 && !item.isTurbineAffected()) {
            item.enableTurbineMotion();
        }
        if (item.isTurbineAffected()) {
            class_1297 ent = (class_1297)item;
            class_243 impulse = vector.method_1021(0.7);
            ent.method_5762(impulse.field_1352, impulse.field_1351, impulse.field_1350);
            class_243 velocity = ent.method_18798();
            double clampedX = class_3532.method_15350(velocity.field_1352, -max, max);
            // x and z are clamped to ±max (0.4 here). y is capped at max only for a field_11036
            // facing; otherwise the int range leaves it practically unbounded.
            double clampedY = class_3532.method_15350(velocity.field_1351, Integer.MIN_VALUE, dir == class_2350.field_11036 ? max : Integer.MAX_VALUE);
            double clampedZ = class_3532.method_15350(velocity.field_1350, -max, max);
            ent.method_18800(clampedX, clampedY, clampedZ);
        }
    }

    /**
     * Same clamping as for items, but without the extra 70% scaling or the flag check.
     */
    private void handleNormalEntityVelocity(class_1297 entity, class_243 motion, float max, class_2350 dir) {
        entity.method_5762(motion.field_1352, motion.field_1351, motion.field_1350);
        class_243 velocity = entity.method_18798();
        double clampedX = class_3532.method_15350(velocity.field_1352, -max, max);
        double clampedY = class_3532.method_15350(velocity.field_1351, Integer.MIN_VALUE, dir == class_2350.field_11036 ? max : Integer.MAX_VALUE);
        double clampedZ = class_3532.method_15350(velocity.field_1350, -max, max);
        entity.method_18800(clampedX, clampedY, clampedZ);
    }

    /**
     * The ray starts at the block ahead of the turbine. An entity outside the turbine's own x/z
     * column is checked at a block shifted by the height difference to the turbine's level.
     * Example: turbine at y 64 and entity at y 60 gives dist 4, so the target is moved 4 blocks.
     * An entity in the same column keeps its own block.
     */
    public static boolean canTurbineSeeEntity(class_1937 world, class_2338 turbine, class_2350 facing, class_1297 ent) {
        class_243 vec = Utils.convertBlockPosToVec(turbine.method_10093(facing));
        class_2338 intersectPos = ent.method_24515();
        if (ent.method_31477() != turbine.method_10263() || ent.method_31479() != turbine.method_10260()) {
            int dist = turbine.method_10264() - ent.method_31478();
            if (dist > 0) {
                intersectPos = intersectPos.method_10086(dist);
            } else if (dist < 0) {
                intersectPos = intersectPos.method_10087(-dist);
            }
        }
        return canSeePos(world, vec, intersectPos);
    }

    /**
     * Returns false beyond 128 blocks (8 × 16). Otherwise it returns true only if the ray, which
     * ignores blocks that canWindPassThrough accepts, ends with type field_1333.
     */
    public static boolean canSeePos(class_1937 world, class_243 vec, class_2338 pos) {
        class_243 vec1 = new class_243(vec.field_1352, vec.field_1351, vec.field_1350);
        class_243 vec2 = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        if (vec2.method_1022(vec1) > 8*16.0d) {
            return false;
        }
        return world.method_32880(new class_5702(vec1, vec2, state -> {
            return !canWindPassThrough(state.method_26204());
        })).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Decided from the block's default state, so every state of a block gives the same answer. Any
     * one of the three checks is enough.
     */
    public static boolean canWindPassThrough(class_2248 block) {
        return block.method_9538(block.method_9564()) || block instanceof class_10376 || Materials.isVentilated(block.method_9564());
    }
    
    /**
     * Returns a fixed literal rather than a translated name.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470("Turbine");
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Client sync packets only carry the indicator state
        if (nbt.method_10545("updatingIndicatorOnClient")) {
            this.absorbtionIndicator = nbt.method_10571("indicator");
            this.windDisturbed = nbt.method_10577("windDisturbed");
            return;
        }
        // Full load path: three slots are read into a fresh list and copied into the inventory one
        // slot at a time. The indicator is read from absorbtionIndicator, not the sync key
        // indicator.
        super.method_11014(nbt, registryLookup);
        class_2371<class_1799> stacks = class_2371.method_10213(3, class_1799.field_8037);
        class_1262.method_5429(nbt, stacks, registryLookup);
        for (int i = 0; i < stacks.size(); i++) {
            this.inventory.method_5447(i, stacks.get(i));
        }
        absorbtionIndicator = nbt.method_10571("absorbtionIndicator");
        this.receivingRedstonePower = nbt.method_10577("redstonePowered");
        this.powerAbsorbtionTicks = nbt.method_10568("powerTicks");
        this.absorbNextSource = nbt.method_10577("absorbNextSource");
        this.linkNum = nbt.method_10550("linkNum");
        this.rememberLinkTicks = nbt.method_10550("rememberLinkTicks");
        class_2338 ip = null;
        // The intake position is restored only when all three coordinates are present; otherwise
        // it stays null.
        if (nbt.method_10545("iPosX") && nbt.method_10545("iPosY") && nbt.method_10545("iPosZ")) {
            int x = nbt.method_10550("iPosX");
            int y = nbt.method_10550("iPosY");
            int z = nbt.method_10550("iPosZ");
            ip = BP.of(x, y, z);
        }
        this.intakePos = ip;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // windDisturbed, age, savedRange and the scan state are not written, so they restart from
        // their field defaults after loading.
        super.method_11007(nbt, registryLookup);
        class_2371<class_1799> stacks = class_2371.method_10213(3, class_1799.field_8037);
        for (int i = 0; i < getInventory().method_5439(); i++) {
            stacks.set(i, getInventory().method_5438(i));
        }
        class_1262.method_5426(nbt, stacks, registryLookup);
        nbt.method_10567("absorbtionIndicator", absorbtionIndicator);
        nbt.method_10556("redstonePowered", this.receivingRedstonePower);
        nbt.method_10575("powerTicks", this.powerAbsorbtionTicks);
        nbt.method_10556("absorbNextSource", this.absorbNextSource);
        nbt.method_10569("linkNum", this.linkNum);
        nbt.method_10569("rememberLinkTicks", this.rememberLinkTicks);
        class_2338 ip = this.intakePos;
        // The coordinates are written only for a non-null intake, which makes method_11014 restore
        // null.
        if (ip != null) {
            nbt.method_10569("iPosX", ip.method_10263());
            nbt.method_10569("iPosY", ip.method_10264());
            nbt.method_10569("iPosZ", ip.method_10260());
        }
    }
    
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // The marker flag sends this tag down the short branch of method_11014, so a client update
        // never overwrites inventory or timers.
        return class_156.method_654(new class_2487(), nbt -> {
            nbt.method_10556("updatingIndicatorOnClient", true);
            nbt.method_10567("indicator", this.absorbtionIndicator);
            nbt.method_10556("windDisturbed", this.windDisturbed);
        });
    }
}
