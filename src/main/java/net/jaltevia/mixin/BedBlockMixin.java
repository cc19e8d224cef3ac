/*
 * Stops a player from using a bed on the server while a severe or cursed storm is active. The head
 * hook on onUse checks the global weather and the bed conditions. When they pass, it shows the
 * player a message and returns a result early, so the vanilla bed logic never runs.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.jaltevia.global.Global;
import net.jaltevia.storm.TornadoEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2244.class)
public class BedBlockMixin
{
    @Inject(method = "onUse", at = @At("HEAD"), cancellable = true)
    public void onUseMixin(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> info)
    {
        // Because && binds tighter than ||, a severe storm always blocks sleep, while a cursed
        // storm blocks it only when TornadoEntity.invalidForDemon is false. The bed must also pass
        // class_2244.method_27352 and have class_2244.field_9968 false.
        if (!world.method_8608() && (Global.weather.isSevereStorm() || Global.weather.isCursedStorm() && !TornadoEntity.invalidForDemon(world)) && class_2244.method_27352(world) && !state.method_11654(class_2244.field_9968)) {
            // In a cursed storm, method_43048(4) returns 0 in one case of four and picks the first
            // text. Otherwise the second text is shown, and severe storms get the plain warning.
            String message = Global.weather.isCursedStorm() ? world.method_8409().method_43048(4) == 0 ? "§0§oRUN" : "§0§oYOU CAN'T" : "§cYou cannot sleep during severe thunderstorms";
            player.method_7353(class_2561.method_43470(message), true);
            // Setting a return value cancels the rest of onUse.
            info.setReturnValue(class_1269.field_52422);
        }
    }
}
