/*
 * Replaces the drowned outer-layer render so that one kind of drowned gets its own skin. At the
 * head of render, it picks model field_53214 or field_4855 from the state's field_53457. It picks
 * MODDED_SKIN when field_53408 equals class_1306.field_6183 and field_4854 otherwise, draws once
 * through method_23196, then cancels the original.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10086;
import net.minecraft.class_1306;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_564;
import net.minecraft.class_980;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value = EnvType.CLIENT)
@Mixin(class_980.class)
public abstract class DrownedOverlayFeatureRendererMixin extends class_3887<class_10086, class_564> {

	public DrownedOverlayFeatureRendererMixin(class_3883<class_10086, class_564> context) {
		super(context);
	}

	@Shadow
	@Final
	private class_564 field_4855;

	@Shadow
	@Final
	private class_564 field_53214;

	@Shadow
	@Final
	private static class_2960 field_4854;
	/**
	 * Resolves under the jaltevia namespace; a file must exist at this path for the lookup to find
	 * it.
	 */
	private static final class_2960 MODDED_SKIN = class_2960.method_60655("jaltevia", "textures/entity/drowned/fast_drowned_outer_layer.png");

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	public void renderMixin(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, class_10086 zombieEntityRenderState, float f, float g, CallbackInfo info) {
		
		// Override all of this method, not really fond of it overall
		
		class_564 drownedEntityModel = zombieEntityRenderState.field_53457 ? this.field_53214 : this.field_4855;
		// Uses the same field_53408 test as the drowned renderer's main texture, so the outer
		// layer matches the base skin.
		method_23196(drownedEntityModel, zombieEntityRenderState.field_53408 == class_1306.field_6183 ? MODDED_SKIN : field_4854, matrixStack, vertexConsumerProvider, light, zombieEntityRenderState, -1);
		// Cancelling skips the original body, so only this draw runs.
		info.cancel();
	}
	
}
