/*
 * Replaces the daylight detector's tick so its power output is recomputed on a fixed 30-tick cycle
 * and dims during gales. tickMixin cancels the vanilla tick every time and calls
 * updateStateWithGale only on chosen ticks. That method turns sky light into a 0..15 level,
 * handles inversion and sun-angle scaling, then applies the gale penalty.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2309;
import net.minecraft.class_2338;
import net.minecraft.class_2603;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.jaltevia.global.Global;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2309.class)
public abstract class DaylightDetectorBlockMixin
{
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private static void tickMixin(class_1937 world, class_2338 pos, class_2680 state, class_2603 blockEntity, CallbackInfo info)
    {
        // Fires when (time + 100) is a multiple of 30. For example, time 20 gives 120, and 120 %
        // 30 == 0, so the next update comes at time 50.
        if ((world.method_8510() + 100) % 30 == 0) {
            updateStateWithGale(state, world, pos);
        }
        // Cancelling on every tick means the vanilla update never runs, even on ticks that skip
        // the recompute.
        info.cancel();
    }
    private static void updateStateWithGale(class_2680 state, class_1937 world, class_2338 pos)
    {
        int lightLevel = world.method_8314(class_1944.field_9284, pos) - world.method_8594();
        float skyAngle = world.method_8442(1.0f);
        boolean inverted = state.method_11654(class_2309.field_10899);
        if (inverted) {
            lightLevel = 15 - lightLevel;
        } else if (lightLevel > 0) {
            // Pulls the angle 20% toward whichever of 0 or 2π lies on its side of π, then scales
            // the light by the cosine of the result.
            float target = skyAngle < (float)Math.PI ? 0.0f : ((float)Math.PI * 2);
            skyAngle += (target - skyAngle) * 0.2f;
            lightLevel = Math.round(lightLevel * class_3532.method_15362(skyAngle));
        }
        // Gales darken the detector's reading
        if (Global.wind.isGale()) {
            // The penalty comes after inversion, so an inverted detector also reads 4 lower.
            lightLevel -= 4;
        }
        // For example, an inverted reading of 2 minus the gale's 4 gives -2, which is clamped to
        // 0.
        lightLevel = class_3532.method_15340(lightLevel, 0, 15);
        // The block state is written only when the level actually changes, which avoids needless
        // block updates.
        if (state.method_11654(class_2309.field_10897) != lightLevel) {
            world.method_8652(pos, state.method_11657(class_2309.field_10897, lightLevel), 3);
        }
    }
}
