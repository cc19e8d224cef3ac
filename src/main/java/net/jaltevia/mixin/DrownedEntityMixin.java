/*
 * Changes how class_1551 entities pick targets, spawn and move at the water surface. method_7012
 * decides attacks, and initCustomGoals swaps in a surface-wander goal and a player target goal
 * that both rely on that check. Spawn setup re-rolls a flag at 10% and makes flagged entities
 * fast. The travel overwrite swims near the surface and, when blocked ahead, runs a short pull
 * that lifts the entity out of the water, tracked by pullOutOfWaterTime.
 */
package net.jaltevia.mixin;

import java.util.Iterator;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1400;
import net.minecraft.class_1409;
import net.minecraft.class_1551;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_4135;
import net.minecraft.class_5425;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.DrownedModdedWanderAroundOnSurfaceGoal;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1551.class, priority = 800)
public abstract class DrownedEntityMixin extends class_1588
{
    @Shadow boolean field_7233;
    /**
     * A value of -1 means no pull is running; 0 through 15 count the ticks of an active pull.
     */
    @Unique private byte pullOutOfWaterTime = -1;
    @Shadow @Final protected class_1409 field_7232;
    protected DrownedEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world)
    {
        super(entityType, world);
    }
    @Overwrite
    public boolean method_7012(@Nullable class_1309 target)
    {
        // A null target always gives false. Otherwise an attack is allowed if the world's
        // method_8530 is false, the target is in water, or a downpour is active.
        return target != null ? !this.method_37908().method_8530() || target.method_5799() || Global.weather.isDownpour() : false;
    }
    @Inject(method = "initCustomGoals", at = @At("TAIL"))
    private void injectCustomGoalsMixin(CallbackInfo ci) {
        // Replace the fourth movement goal with the surface wander goal
        Iterator<class_4135> iterator = this.field_6201.method_35115().iterator();
        class_4135 movementGoal = null;
        int index = 1;
        while (iterator.hasNext()) {
            class_4135 goal = iterator.next();
            // Counting starts at 1, so the fourth entry in the set's iteration order is taken.
            // With fewer than four goals, nothing is replaced.
            if (index == 4) {
                movementGoal = goal;
                break;
            }
            index++;
        }
        if (movementGoal != null) {
            // Removal waits until after the loop so the set is not changed while its iterator is
            // live.
            this.field_6201.method_35115().remove(movementGoal);
            this.field_6201.method_6277(1, new DrownedModdedWanderAroundOnSurfaceGoal((class_1551) (Object) this, 1.0));
        }
        // Replace the second target goal with a player target goal using the modified attack check
        Iterator<class_4135> targetIterator = this.field_6185.method_35115().iterator();
        class_4135 targetGoal = null;
        int targetIndex = 1;
        while (targetIterator.hasNext()) {
            class_4135 goal = targetIterator.next();
            if (targetIndex == 2) {
                targetGoal = goal;
                break;
            }
            targetIndex++;
        }
        if (targetGoal != null) {
            this.field_6185.method_35115().remove(targetGoal);
            // The predicate routes targeting through the overwritten method_7012, so daylight,
            // water and downpour rules govern player targeting.
            this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, false, false, (target, world) -> this.method_7012(target)));
        }
    }
    @Inject(method = "initialize", at = @At("RETURN"), cancellable = true)
    public void initialize(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, CallbackInfoReturnable<class_1315> info)
    {
        if (!method_5961()) {
            // A 10% roll sets the flag only if it is still false. Every entity that ends with the
            // flag set, rolled here or earlier, is made fast below.
            this.method_5937(field_5974.method_43057() < 0.1);
        }
        if (method_5961()) {
            WeatherClassic.makeFastDrowned((class_1551) (Object) this);
        }
    }
    @Overwrite
    public boolean method_7018()
    {
        if (field_7233) {
            return true;
        }
        // Without the override flag, the check is whether the block directly above the entity's
        // block position is class_2246.field_10382.
        return this.method_37908().method_8320(this.method_24515().method_10084()).method_27852(class_2246.field_10382);
    }
    @Override
    @Overwrite
    public void method_6091(class_243 movementInput) {
        // Pull the drowned up and out of the water towards its target or the block ahead
        if (pullOutOfWaterTime >= 0) {
            // The pull aims at the current target, or else at the block two steps along
            // method_5755 from the block above the entity's feet.
            class_243 pos = (method_5968() != null) ? method_5968().method_19538() :
                                                Utils.convertBlockPosToVec(method_24515().method_10084().method_10079(method_5755(), 2));
            // The counter is compared before it is incremented, so values 0 to 15 pull for 16
            // ticks. The next call sees 16, resets to -1 and skips movement for that tick.
            if (pullOutOfWaterTime++ > 15) {
                pullOutOfWaterTime = -1;
                return;
            }
            // Negating the normalized vector from the target to the entity gives a horizontal push
            // of 0.15 toward the target. The y part is then replaced by a fixed upward 0.12.
            class_243 v = method_19538().method_1020(pos).method_1029().method_1021(-0.15);
            method_5724(0.01F, movementInput);
            method_5784(class_1313.field_6308, method_18798());
            method_18800(v.field_1352, 0.12, v.field_1350);
            Utils.lookAtVec(this, pos, 80.0F, 15.0F);
            method_5942().method_6340();
            return;
        }
        if (method_5787() && method_5799() && method_7018()) {
            method_5724(0.01F, movementInput);
            method_5784(class_1313.field_6308, method_18798());
            // The 0.9 factor damps velocity on each tick spent swimming at the surface.
            method_18799(method_18798().method_1021(0.9));
            // A pull starts at most once every 20 ticks. It needs method_6109 to be false, air two
            // blocks up, no pull already running, and a block ahead that Utils.canPassThrough
            // rejects.
            if (field_6012 % 20 == 0 && !method_6109() && method_37908().method_8320(method_24515().method_10086(2)).method_26215() && pullOutOfWaterTime < 0 && !Utils.canPassThrough(method_37908().method_8320(method_24515().method_10093(method_5755())).method_26204())) {
                pullOutOfWaterTime = 0;
                method_5783(class_3417.field_14876, 0.6F, 0.8F + field_5974.method_43057() / 3.0F);
            }
        } else {
            super.method_6091(movementInput);
        }
    }
}
