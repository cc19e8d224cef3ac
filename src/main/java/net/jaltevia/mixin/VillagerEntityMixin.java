/*
 * Makes villagers tornado-fearing. scare starts a 1200-tick countdown and, unless
 * Utils.inInvalidMode holds, switches the brain to class_4168.field_19043. Each mobTick counts
 * down and switches the brain to class_4168.field_18595 at zero.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_4168;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.TornadoFearing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public class VillagerEntityMixin implements TornadoFearing {

	@Unique
	private int hideFromStormTicks = 0;
	
	@Override
	public void scare() {
		class_1309 entity = (class_1309) (Object) this;
		// Each call restarts the countdown at 1200 rather than adding to it.
		this.hideFromStormTicks = 20 * 60;
		
		if (!Utils.inInvalidMode(entity)) {
			entity.method_18868().method_24526(class_4168.field_19043);
		}
	
	}

	@Override
	public boolean isScared() {
		return hideFromStormTicks > 0;
	}
		
	@Inject(method = "mobTick", at = @At(value = "TAIL"))
	protected void mobTickMixin(CallbackInfo info) {
		// Decrement our forced storm hiding
		if (isScared()) {
			class_1309 entity = (class_1309) (Object) this;
			
			this.hideFromStormTicks--;
			
			// For example, a count of 1 drops to 0 here and releases the villager; this happens
			// even when scare skipped the brain change.
			if (this.hideFromStormTicks <= 0) {
				entity.method_18868().method_24526(class_4168.field_18595);
			}
		}
	}
	
}
