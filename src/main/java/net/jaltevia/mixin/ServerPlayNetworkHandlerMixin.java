/*
 * Makes the handler's isEntityOnAir check return false for its player whenever any active tornado
 * holds an input account for that player in Global.wind; otherwise the original check runs
 * unchanged.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.jaltevia.global.Global;
import net.jaltevia.storm.TornadoEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {
    @Shadow public class_3222 field_14140;

    @Inject(method = "isEntityOnAir", at = @At("HEAD"), cancellable = true)
    private void isEntityOnAirMixin(class_1297 entity, CallbackInfoReturnable<Boolean> info) {
        if (!Global.activeTornadoes.isEmpty()) {
            // The loop does not stop at the first match; each match sets the same false result.
            for (TornadoEntity ent : Global.activeTornadoes) {
                if (Global.wind.getInputAccount(this.field_14140.method_5667(), ent.method_5667()) != null) {
                    info.setReturnValue(false);
                }
            }
        }
    }
}
