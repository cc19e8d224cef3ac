package net.jaltevia.entity.gale_wight.scene_manager;

import net.minecraft.class_1308;
import net.minecraft.class_1330;
import net.minecraft.class_3532;
import net.jaltevia.entity.gale_wight.GaleWightEntity;

public class WightBodyControl extends class_1330 {
    private final GaleWightEntity entity;
    private int bodyAdjustTicks;
    private float lastHeadYaw;

    public WightBodyControl(GaleWightEntity entity) {
        super(entity);
        this.entity = entity;
    }

    @Override
    public void method_6224() {
        // Moving: body yaw is lerped toward the entity's yaw; idle: body slowly follows the head.
        if (isMoving()) {
            // Use smoother interpolation when moving
            float currentYaw = entity.field_6283;
            float targetYaw = entity.method_36454(); // Yaw the entity is rotating towards
            // Smoothly interpolate body rotation towards movement direction
            float smoothingFactor = 0.4F; // Adjust for responsiveness
            // With factor 0.4 the body covers 40% of the remaining gap each call, e.g. a 50 degree
            // gap closes by 20. The gap is the short way round, so 350 to 10 is 20 degrees.
            entity.field_6283 = class_3532.method_17821(smoothingFactor, currentYaw, targetYaw);

            keepUpHead(); // Head follows body when moving
            lastHeadYaw = entity.field_6241;
            bodyAdjustTicks = 0;
        } else if (isIndependent()) {
            // Decouple the body from the head when not moving
            if (Math.abs(entity.field_6241 - lastHeadYaw) > 15.0F) {
                // Quick realignment when a large change is detected
                bodyAdjustTicks = 0;
                lastHeadYaw = entity.field_6241;
                keepUpBody();
            } else {
                ++bodyAdjustTicks;
                // The body waits 10 idle calls without a big head turn before it starts turning.
                if (bodyAdjustTicks > 10) {
                    // Slowly adjust body towards head's yaw
                    slowlyAdjustBody();
                }
            }
        }
    }


    private void keepUpBody() {
        // Align body yaw to head yaw immediately
        entity.field_6283 = class_3532.method_20306(entity.field_6283, entity.field_6241, entity.method_5986());
    }

    private void keepUpHead() {
        // Align head yaw to body yaw immediately
        entity.field_6241 = class_3532.method_20306(entity.field_6241, entity.field_6283, entity.method_5986());
    }


    private void slowlyAdjustBody() {
        int overdueTicks = bodyAdjustTicks - 10;
        // Overdue calls 0..10 map to progress 0..1; e.g. 5 overdue halves the step, and from 10 on
        // the step is 0.
        float progress = class_3532.method_15363(overdueTicks / 10.0F, 0.0F, 1.0F);
        // Turn rate shrinks the longer the body stays idle
        float maxYawStep = entity.method_5986() * (1.0F - progress);
        // Slowly adjust body yaw towards head yaw
        entity.field_6283 = class_3532.method_20306(entity.field_6283, entity.field_6241, maxYawStep);
    }


    private boolean isIndependent() {
        return !(entity.method_31483() instanceof class_1308);
    }

    private boolean isMoving() {
        // Check for significant movement to detect sprinting or movement
        double deltaX = entity.method_23317() - entity.field_6014;
        double deltaZ = entity.method_23321() - entity.field_5969;
        // Squared horizontal distance, about 0.0005 blocks of movement; vertical motion is
        // ignored.
        double movementThreshold = 2.500000277905201E-7; // Small threshold to detect movement
        return (deltaX * deltaX + deltaZ * deltaZ) > movementThreshold;
    }
}
