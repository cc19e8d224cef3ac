/*
 * Lets blocks take part in gale handling through the random-tick system of class_4970. The return
 * hook on hasRandomTicks forces true when GaleAffected.shouldRandomTickForGale accepts the state.
 * The head hook on randomTick then hands the tick to GaleAffected.tickGale before the normal
 * random-tick logic runs.
 */
package net.jaltevia.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public class AbstractBlockMixin
{
    @Inject(method = "hasRandomTicks", at = @At("RETURN"), cancellable = true)
    protected void hasRandomTicksMixin(class_2680 state, CallbackInfoReturnable<Boolean> info)
    {
        // Only raises the answer to true; a state the gale check rejects keeps whatever vanilla
        // returned.
        if (GaleAffected.shouldRandomTickForGale(state)) {
            info.setReturnValue(true);
        }
    }
    @Inject(method = "randomTick", at = @At(value = "HEAD"))
    protected void randomTickMixin(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo info)
    {
        // Only blocks whose class implements GaleAffected get the gale tick; other blocks may
        // still gain random ticks from the hook above.
        if (this instanceof GaleAffected) {
            GaleAffected.tickGale(world, pos, state, random);
        }
    }
}
