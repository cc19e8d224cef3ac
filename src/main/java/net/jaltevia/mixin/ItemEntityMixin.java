/*
 * Replaces the item entity's per-tick update with a full copy that adds wind and turbine handling
 * to the usual aging, movement, friction, merging and removal steps. On the server during a gale,
 * the item re-checks whether it is out in the wind at age 1 and every 80 ticks, and tells clients
 * of each change through entity status 78 or 77. While it is wind-affected, it moves every tick
 * and the server computes a wind push whose X and Z parts go to clients while a player is near.
 * The three flags belong to each entity and can also be read and set through
 * ItemEntityWindStateAccess.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.networking.WCNetworkServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 implements ItemEntityWindStateAccess {
    public ItemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Set by the server's gale check or through setWindAffected; while true, the move-and-friction
     * block runs every tick, even for a resting item.
     */
    @Unique private boolean windAffected = false;
    /**
     * Set by enableTurbineMotion; the server clears it on the next tick whose counter is a
     * multiple of 20, so one activation lasts at most 20 ticks. While set, the wind push is
     * skipped.
     */
    @Unique private boolean turbineAffected = false;
    /**
     * Starts true, so the first wind ticks send velocity packets before any player check has run.
     * It is refreshed at tick 2 and every 60 ticks, and is reset to false on any tick without a
     * wind push.
     */
    @Unique private boolean smoothenVelocityForWind = true;

    /**
     * Counts up once per tick unless held at -32768; reaching 6000 removes the item on the server
     * and blocks merging.
     */
    @Shadow private int field_7204;
    /**
     * Counts down to zero one step per tick, except that the value 32767 is held fixed and also
     * blocks merging.
     */
    @Shadow private int field_7202;

    @Override
    @Overwrite
    public void method_5773() {
        class_1542 item = (class_1542) (Object) this;
        // An empty stack removes the entity at once and skips the whole update.
        if (item.method_6983().method_7960()) {
            method_31472();
        } else {
            super.method_5773();
            if (field_7202 > 0 && field_7202 != 32767) {
                field_7202--;
            }
            // The position before this tick's move is stored here so crossedBlock can compare
            // block coordinates before and after the move.
            field_6014 = method_23317();
            field_6036 = method_23318();
            field_5969 = method_23321();
            // Saved so the server can measure how much this tick changed the velocity.
            class_243 previousVelocity = method_18798();
            // Water is checked before lava, and each needs a fluid height above 0.1; otherwise
            // method_56990 runs instead of buoyancy.
            if (method_5799() && method_5861(class_3486.field_15517) > 0.1F) {
                this.invokeApplyWaterBuoyancy();
            } else if (method_5771() && method_5861(class_3486.field_15518) > 0.1F) {
                this.invokeApplyLavaBuoyancy();
            } else {
                this.method_56990();
            }
            if (this.method_37908().method_8608()) {
                field_5960 = false;
            } else {
                // On the server, field_5960 is set when the box, shrunk by 1.0E-7, is not free of
                // collisions, and the entity is then pushed out at the vertical middle of its box.
                field_5960 = !this.method_37908().method_8587(this, this.method_5829().method_1011(1.0E-7));
                if (field_5960) {
                    this.method_5632(this.method_23317(), (this.method_5829().field_1322 + this.method_5829().field_1325) / 2.0D, this.method_23321());
                }
                if (Global.wind.isGale()) {
                    if (this.field_6012 % 80 == 0 || this.field_6012 == 1) {
                        boolean prevWind = windAffected;
                        // An item in water is never wind-affected, even in the wind area.
                        windAffected = !method_5799() && Wind.isOutsideInWindArea(this, this.method_37908());
                        // Status 78 / 77 tells clients the item entered / left the wind
                        if (prevWind != windAffected) {
                            // A status is sent only when the flag changes, so clients get one
                            // status per transition.
                            this.method_37908().method_8421(item, (byte) (windAffected ? 78 : 77));
                        }
                    }
                } else {
                    // Outside a gale, an item still marked is cleared once and clients get status
                    // 77.
                    if (windAffected) {
                        windAffected = false;
                        this.method_37908().method_8421(item, (byte) 77);
                    }
                }
                if (turbineAffected) {
                    if (field_6012 % 20 == 0) {
                        this.disableTurbineMotion();
                        // Returning here skips movement, merging, aging and removal on the tick
                        // the turbine flag clears.
                        return;
                    }
                }
            }
            // The item moves every tick when wind- or turbine-affected, off the ground, or faster
            // than squared speed 1.0E-5. A resting, still item moves only every 4th tick, offset
            // by its entity id so many items spread over different ticks.
            if (windAffected || turbineAffected || !this.method_24828() || method_18798().method_37268() > 1.0E-5F || (field_6012 + this.method_5628()) % 4 == 0) {
                this.method_5784(class_1313.field_6308, this.method_18798());
                float friction = 0.98F;
                if (this.method_24828()) {
                    // On the ground, horizontal friction is the supporting block's slipperiness
                    // times 0.98, e.g. 0.6 gives 0.588; in the air it stays 0.98.
                    friction = this.method_37908().method_8320(this.method_23314()).method_26204().method_9499() * 0.98F;
                }
                this.method_18799(this.method_18798().method_18805(friction, 0.98D, friction));
                if (this.method_24828()) {
                    class_243 velocity = this.method_18798();
                    if (velocity.field_1351 < 0.0D) {
                        // A downward velocity on the ground turns into a small bounce: y is
                        // flipped and halved, e.g. -0.2 becomes 0.1.
                        this.method_18799(velocity.method_18805(1.0D, -0.5D, 1.0D));
                    }
                }
            }
            // The push is computed only on the server, and never while the turbine flag is set.
            if (windAffected && !turbineAffected && !method_37908().method_8608()) {
                class_243 push = Wind.pushFromWind(item);
                // Send the wind push to clients so they can smooth the motion
                if (smoothenVelocityForWind) {
                    WCNetworkServer.sendItemWindVelocityPacket((class_3218) this.method_37908(), this.method_5628(), push.field_1352, push.field_1350);
                }
                if (field_6012 % 60 == 0 || field_6012 == 2) {
                    // Packets are sent only while a player is within the box expanded by 16.
                    smoothenVelocityForWind = Utils.isPlayerWithin(this.method_37908(), this.method_5829().method_1014(16.0));
                }
            } else {
                if (smoothenVelocityForWind) {
                    smoothenVelocityForWind = false;
                }
            }
            boolean crossedBlock = class_3532.method_15357(field_6014) != class_3532.method_15357(this.method_23317()) || class_3532.method_15357(field_6036) != class_3532.method_15357(this.method_23318()) || class_3532.method_15357(field_5969) != class_3532.method_15357(this.method_23321());
            // After crossing a block boundary on any axis, a merge is tried every 2 ticks;
            // otherwise every 40 ticks.
            int i = crossedBlock ? 2 : 40;
            if (field_6012 % i == 0 && !this.method_37908().field_9236 && method_20397()) {
                this.invokeTryMerge();
            }
            if (field_7204 != -32768) {
                ++field_7204;
            }
            // OR-ing keeps a sync already requested this tick; nothing here clears the flag.
            field_6007 |= this.method_5876();
            if (!this.method_37908().method_8608()) {
                // A squared change above 0.01, i.e. a change longer than 0.1, forces field_6007 so
                // clients get the new velocity.
                double d = method_18798().method_1020(previousVelocity).method_1027();
                if (d > 0.01D) {
                    field_6007 = true;
                }
            }
            if (!this.method_37908().method_8608() && field_7204 >= 6000) {
                method_31472();
            }
        }
    }

    /**
     * Merging needs a live entity whose field_7202 is not 32767, whose field_7204 is neither
     * -32768 nor 6000 or more, and whose stack count is below its maximum.
     */
    @Overwrite
    private boolean method_20397() {
        class_1799 itemStack = ((class_1542) (Object) this).method_6983();
        return this.method_5805() && field_7202 != 32767 && field_7204 != -32768 && field_7204 < 6000 && itemStack.method_7947() < itemStack.method_7914();
    }

    /**
     * Each invoker exposes a method of the target class by name so the copied update can call it.
     */
    @Invoker("tryMerge")
    protected abstract void invokeTryMerge();

    @Invoker("applyWaterBuoyancy")
    protected abstract void invokeApplyWaterBuoyancy();

    @Invoker("applyLavaBuoyancy")
    protected abstract void invokeApplyLavaBuoyancy();

    @Override
    public void setWindAffected(boolean affected) {
        windAffected = affected;
    }

    @Override
    public boolean isWindAffected() {
        return windAffected;
    }

    @Override
    public void setTurbineAffected(boolean affected) {
        turbineAffected = affected;
    }

    @Override
    public boolean isTurbineAffected() {
        return turbineAffected;
    }

    /**
     * Entity status 80 marks the start; disableTurbineMotion mirrors this with status 79.
     */
    @Override
    public void enableTurbineMotion() {
        setTurbineAffected(true);
        this.method_37908().method_8421(this, (byte) 80);
    }

    @Override
    public void disableTurbineMotion() {
        setTurbineAffected(false);
        this.method_37908().method_8421(this, (byte) 79);
    }
}
