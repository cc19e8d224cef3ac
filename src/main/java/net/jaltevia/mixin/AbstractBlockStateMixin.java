/*
 * Rewrites two answers that block states of class_4970.class_4971 give, after the vanilla method
 * has returned. A closed AdjustableCanopyBlock always reports that it blocks movement. States
 * accepted by GaleAffected.shouldRandomTickForGale report random ticks, matching the block-level
 * hook in AbstractBlockMixin.
 */
package net.jaltevia.mixin;

import net.minecraft.class_4970;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public class AbstractBlockStateMixin
{
    @Inject(method = "blocksMovement", at = @At("RETURN"), cancellable = true)
    public void blocksMovementMixin(CallbackInfoReturnable<Boolean> info)
    {
        class_4970.class_4971 state = (class_4970.class_4971)(Object)this;
        // Only a closed canopy (OPEN false) forces true; an open canopy keeps the vanilla answer.
        if (state.method_26204() instanceof AdjustableCanopyBlock && !state.method_11654(AdjustableCanopyBlock.OPEN)) {
            info.setReturnValue(true);
        }
    }
    @Inject(method = "hasRandomTicks", at = @At("RETURN"), cancellable = true)
    protected void hasRandomTicksMixin(CallbackInfoReturnable<Boolean> info)
    {
        // The cast through Object is needed because the mixin class itself is not a subtype of the
        // state class at compile time.
        if (GaleAffected.shouldRandomTickForGale((class_4970.class_4971)(Object)this)) {
            info.setReturnValue(true);
        }
    }
}
