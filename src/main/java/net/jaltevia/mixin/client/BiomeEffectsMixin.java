/*
 * Recolors the sky and fog values returned by class_4763 while the client is in the world keyed
 * class_1937.field_25179 and a storm flag in ClientGlobal is set. Each handler passes the original
 * return value to the matching ClientGlobal color function, so that function can build on it.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_4763;
import net.jaltevia.global.client.ClientGlobal;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(value = EnvType.CLIENT)
@Mixin(value = class_4763.class, priority = 800)
public class BiomeEffectsMixin {

	@Shadow
	@Final
	private int field_26418;
	
	@Inject(method = "getSkyColor", at = @At(value = "RETURN"), cancellable = true)
	private void mixinSky(CallbackInfoReturnable<Integer> info) {
		
		int defaultValue = info.getReturnValueI();
		
		// Keys are compared by reference, so the stored key must be the same instance as
		// field_25179; otherwise the original color is kept.
		if (ClientGlobal.CURRENT_WORLD_KEY != class_1937.field_25179) {
			info.setReturnValue(defaultValue);
			return;
		}
		
		// Severe storm takes precedence over gale; with neither set, the original value stands.
		if (ClientGlobal.severeStorm) {
			info.setReturnValue(ClientGlobal.getSevereStormSkyColor(defaultValue));
		} else if (ClientGlobal.gale) {
			info.setReturnValue(ClientGlobal.getGaleSkyColor(defaultValue));
		}

	}
	
	@Inject(method = "getFogColor", at = @At(value = "RETURN"), cancellable = true)
	private void mixinFog(CallbackInfoReturnable<Integer> info) {
		
		int defaultValue = info.getReturnValueI();
		
		// Only do these in the overworld
		if (ClientGlobal.CURRENT_WORLD_KEY != class_1937.field_25179) {
			info.setReturnValue(defaultValue);
			return;
		}
		
		// Fog checks severe storm, then downpour, then gale; the sky handler has no downpour case.
		if (ClientGlobal.severeStorm) {
			info.setReturnValue(ClientGlobal.getSevereStormFogColor(defaultValue));
		} else if (ClientGlobal.downpour) {
			info.setReturnValue(ClientGlobal.getDownpourFogColor(defaultValue));
		} else if (ClientGlobal.gale) {
			info.setReturnValue(ClientGlobal.getGaleFogColor(defaultValue));
		}

	}
	
}
