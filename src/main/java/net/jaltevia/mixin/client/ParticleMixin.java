/*
 * Runs before every class_703 tick without cancelling it. Only a class_727 particle is affected,
 * and only when ClientGlobal.getClosestTornado with a limit of 15 finds a tornado; the wind vector
 * is then added to its velocity.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_727;
import net.jaltevia.global.client.ClientGlobal;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_703.class)
public class ParticleMixin {
	@Shadow protected double field_3874;
	@Shadow protected double field_3854;
	@Shadow protected double field_3871;
	@Shadow protected double field_3852;
	@Shadow protected double field_3869;
	@Shadow protected double field_3850;
	@Shadow @Final protected class_638 field_3851;
	@Shadow protected int field_3866;

	@Inject(method = "tick", at = @At("HEAD"))
	public void tickMixin(CallbackInfo info) {

		// The isEmpty check skips the tornado search whenever no tornado source is active.
		if ((Object)this instanceof class_727 && !ClientGlobal.activeTornadoSources.isEmpty()) {
			if (ClientGlobal.getClosestTornado(this.field_3874, this.field_3854, this.field_3871, 15) != null) {
				class_243 pos = new class_243(this.field_3874, this.field_3854, this.field_3871);
				Vector3f vec = ClientGlobal.getWindMovementVectorForParticle(this.field_3851, pos, null, this.field_3866 % 2 == 0);
				// The vertical push is scaled by 5 and the horizontal ones by 2; the last wind
				// argument alternates with the parity of field_3866.
				this.field_3852 += vec.x * 2F;
				this.field_3869 += vec.y * 5F;
				this.field_3850 += vec.z * 2F;
			}
		}
	}
}
