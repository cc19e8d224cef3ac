/*
 * Hooks the base entity class for item wind flags and debris movement. handleStatus turns four
 * status bytes into flags on item entities through ItemEntityWindStateAccess. The three invokers
 * expose vanilla's static collision helpers. The debris hook reuses them to work out movement
 * against block shapes only, including stepping up ledges, and for DebrisEntity it always returns
 * its own result instead of running vanilla.
 */
package net.jaltevia.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.jaltevia.misc.ItemEntityWindStateAccess;
import net.jaltevia.storm.debris.DebrisEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1297.class, priority = 1200)
public abstract class EntityMixin
{
    @Inject(method = "handleStatus", at = @At("HEAD"))
    public void handleStatus(byte status, CallbackInfo info)
    {
        class_1297 ent = (class_1297)(Object)this;
        if (ent instanceof class_1542 item) {
            // Status 77 clears and 78 sets the wind flag, and 79 clears and 80 sets the turbine
            // flag. Any other status changes nothing here.
            if (status == 77 || status == 78) {
                ((ItemEntityWindStateAccess)item).setWindAffected(status == 78);
            } else if (status == 79 || status == 80) {
                ((ItemEntityWindStateAccess)item).setTurbineAffected(status == 80);
            }
        }
    }
    /**
     * Each invoker body is replaced when the mixin is applied, so the AssertionError only fires if
     * that did not happen.
     */
    @Invoker("collectStepHeights")
    static float[] invokeCollectStepHeights(class_238 collisionBox, List<class_265> collisions, float f, float stepHeight) {
        throw new AssertionError();
    }
    @Invoker("findCollisionsForMovement")
    static List<class_265> invokeFindCollisionsForMovement(@Nullable class_1297 entity, class_1937 world, List<class_265> regularCollisions, class_238 movingEntityBoundingBox) {
        throw new AssertionError();
    }
    @Invoker("adjustMovementForCollisions")
    static class_243 invokeAdjustMovementForCollisions(class_243 movement, class_238 entityBoundingBox, List<class_265> collisions) {
        throw new AssertionError();
    }
    // Debris collides only with blocks, ignoring other entities
    @Inject(method = "adjustMovementForCollisions(Lnet/minecraft/util/math/Vec3d;)Lnet/minecraft/util/math/Vec3d;", at = @At("HEAD"), cancellable = true)
    private void adjustMovementForCollisions(class_243 movement, CallbackInfoReturnable<class_243> info) {
        class_1297 ent = (class_1297)(Object)this;
        if (ent instanceof DebrisEntity) {
            class_238 box = ent.method_5829();
            // An empty list means no entity collision shapes are considered, only world blocks.
            List<class_265> list = List.of();
            // Zero-length movement is returned unchanged without any collision checks.
            class_243 vec3d = movement.method_1027() == 0.0 ? movement : class_1297.method_20736(ent, movement, box, ent.method_37908(), list);
            boolean xBlock = movement.field_1352 != vec3d.field_1352;
            boolean yBlock = movement.field_1351 != vec3d.field_1351;
            boolean zBlock = movement.field_1350 != vec3d.field_1350;
            // Landing means downward motion was cut short by a block.
            boolean landing = yBlock && movement.field_1351 < 0.0;
            // Stepping is tried only with a positive step height, while grounded or landing, and
            // when horizontal motion was blocked.
            if (ent.method_49476() > 0.0F && (landing || ent.method_24828()) && (xBlock || zBlock)) {
                // When landing, the box is first moved down by the vertical movement that was
                // allowed, so the step is tested from where the entity would touch down.
                class_238 stepBox = landing ? box.method_989(0.0, vec3d.field_1351, 0.0) : box;
                class_238 probeBox = stepBox.method_1012(movement.field_1352, ent.method_49476(), movement.field_1350);
                if (!landing) {
                    // When not landing, the probe is stretched slightly downward so it still
                    // covers the ground under the entity.
                    probeBox = probeBox.method_1012(0.0, -9.999999747378752E-6, 0.0);
                }
                List<class_265> stepCollisions = invokeFindCollisionsForMovement(ent, ent.method_37908(), list, probeBox);
                float f = (float) vec3d.field_1351;
                float[] stepHeights = invokeCollectStepHeights(stepBox, stepCollisions, ent.method_49476(), f);
                for (float stepHeight : stepHeights) {
                    class_243 steppedMovement = invokeAdjustMovementForCollisions(new class_243(movement.field_1352, stepHeight, movement.field_1350), stepBox, stepCollisions);
                    // The first candidate height whose horizontal distance, from method_37268,
                    // beats the plain result is used. Later candidates are not checked.
                    if (steppedMovement.method_37268() > vec3d.method_37268()) {
                        // When landing, stepBox sits vec3d.y lower, so d undoes that offset.
                        // Otherwise d is 0.
                        double d = box.field_1322 - stepBox.field_1322;
                        info.setReturnValue(steppedMovement.method_1031(0.0, -d, 0.0));
                        return;
                    }
                }
            }
            // With no better step, the block-only result is returned, and vanilla stays cancelled
            // in both cases.
            info.setReturnValue(vec3d);
        }
    }
}
