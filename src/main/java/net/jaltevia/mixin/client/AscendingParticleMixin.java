/*
 * Pushes rising class_4794 particles sideways with the client wind. The wind-area test runs once,
 * when field_3866 equals 1, and its result is cached in windAffected. From then on, each tick adds
 * a third of the wind vector's x and z to the velocity fields.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_4003;
import net.minecraft.class_4794;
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
@Mixin(class_4794.class)
public abstract class AscendingParticleMixin extends class_4003 {

	protected AscendingParticleMixin(class_638 clientWorld, double x, double y, double z) {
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
		
		if (windAffected) {
			// The last argument alternates with the parity of field_3866. For example, a vf.x of
			// 0.3 adds 0.1 to field_3852.
			Vector3f vf = ClientGlobal.getWindMovementVectorForParticle(this.field_3851, vec, null, this.field_3866 % 2 == 0);
			this.field_3852 += vf.x / 3f;
			this.field_3850 += vf.z / 3f;
		}
		   
	}
	
	private class_243 getPos() {
		return new class_243(this.field_3874, this.field_3854, this.field_3871);
	}
	
}
