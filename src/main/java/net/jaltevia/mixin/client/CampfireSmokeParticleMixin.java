/*
 * Drifts class_3937 smoke particles with the client wind. The wind-area test runs once, when
 * field_3866 is 1, and is cached in windAffected. Pushing starts only after field_3866 passes
 * field_3847 divided by 2.5, and then happens on about one tick in three.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3937;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.jaltevia.global.Wind;
import net.jaltevia.global.client.ClientGlobal;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value = EnvType.CLIENT)
@Mixin(class_3937.class)
public abstract class CampfireSmokeParticleMixin extends class_4003 {

	protected CampfireSmokeParticleMixin(class_638 clientWorld, double x, double y, double z) {
		super(clientWorld, x, y, z);
	}
	
	@Unique
	private boolean windAffected;
	
	@Inject(method = "tick", at = @At(value = "HEAD"))
	private void tickMixin(CallbackInfo info) {
		
		class_243 vec = getPos();
		
		if (this.field_3866 == 1) {
			windAffected = Wind.isOutsideInWindAreaClient(vec, this.field_3851, false);
		}
		
		// For example, a field_3847 of 100 gives a threshold of 40, so pushes begin once
		// field_3866 reaches 41.
		if (windAffected && this.field_3866 > (double)this.field_3847 / 2.5f) {
			
			if (this.field_3840.method_43048(3) == 0) {
				Vector3f vf = ClientGlobal.getWindMovementVectorForParticle(this.field_3851, vec, null, this.field_3866 % 2 == 0);
				// Adds a tenth of the wind vector, weaker than the third used for ascending
				// particles.
				this.field_3852 += vf.x / 10f;
				this.field_3850 += vf.z / 10f;
			}
		}
		
	}
	
	private class_243 getPos() {
		return new class_243(this.field_3874, this.field_3854, this.field_3871);
	}
	
}
