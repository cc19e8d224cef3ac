/*
 * Redirects the second Vector3f built in class_765's update to a uniform (f, f, f) vector.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_765;
import net.jaltevia.global.client.ClientGlobal;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightmapTextureManagerMixin {

    /**
     * @reason Makes the sky light darker during severe storms and gales.
     */
	@Redirect(method = "update", at = @At(value = "NEW", target = "org/joml/Vector3f", ordinal = 1))
	private Vector3f createCustomVector3f(float x, float y, float z) {
		// The original arguments are ignored: the vector is (1, 1, 1) unless severeStorm or gale
		// is set, and otherwise each component is getSkyLightAdjustment().
		float f = !ClientGlobal.severeStorm && !ClientGlobal.gale ? 1.0F : ClientGlobal.getSkyLightAdjustment();
		return new Vector3f(f, f, f);
	}
}
