/*
 * Client renderer that draws the wight at 0.67 scale with its own texture. Each frame method_62355
 * copies rage, swing progress, swing arm and fade degree into the render state. method_62484 turns
 * the fade degree into the alpha of a white tint, method_23169 shakes the drawn position while
 * raging, and GlowingEyesFeature overlays a second texture only while raging.
 */
package net.jaltevia.entity.gale_wight;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_927;
import net.jaltevia.registry.WCClientEntities;

@Environment(EnvType.CLIENT)
public class GaleWightRenderer extends class_927<GaleWightEntity, GaleWightRenderState, GaleWightModel>
{
	private static class_2960 TEXTURE = class_2960.method_60655("jaltevia", "textures/entity/gale_wight/gale_wight.png");
	/**
	 * Random source for the rage shake.
	 */
	private final class_5819 random = class_5819.method_43047();

	public GaleWightRenderer(class_5617.class_5618 context) {
		super(context, new GaleWightModel(context.method_32167(WCClientEntities.GALE_WIGHT)), 0.5f);
		this.method_4046(new GlowingEyesFeature(this));
	}


	@Override
	protected void method_4042(GaleWightRenderState entity, class_4587 matrices)
	{
		float scale = 0.67f;
		matrices.method_22905(scale, scale, scale);
	}


	/** Agitates the position of the wight when it is actively raging.
	 * 	<p> Otherwise, returns the normal position as seen by other LivingEntity's. */
	@Override
	public class_243 method_23169(GaleWightRenderState ent)
	{
		if (!ent.raging)
			return super.method_23169(ent);
		else {
			double spread = 0.02d;
			// Offsets are Gaussian with a standard deviation of 0.02 on x and z, drawn anew on
			// each call, while y stays 0.
			return new class_243(this.random.method_43059() * spread, 0.0, this.random.method_43059() * spread);
		}
	}


	@Override
	public class_2960 method_3885(GaleWightRenderState entity) {
		return TEXTURE;
	}


	@Override
	public GaleWightRenderState method_55269() {
		return new GaleWightRenderState();
	}


	@Override
	public void method_62355(GaleWightEntity livingEntity, GaleWightRenderState livingEntityRenderState, float partialTick)
	{
		super.method_62355(livingEntity, livingEntityRenderState, partialTick);
		livingEntityRenderState.raging = livingEntity.isRaging();
		livingEntityRenderState.handSwingProgress = livingEntity.field_6251;
		// leftArm is true when method_6068 reports field_6182, and the model then swings the left
		// arm.
		livingEntityRenderState.leftArm = livingEntity.method_6068() == class_1306.field_6182;
		livingEntityRenderState.invisDegree = livingEntity.getInvisDegree();
	}


	// /|\ POSITION|CHANGE /|\ MODEL


	@Override
	protected int method_62484(GaleWightRenderState state) {
		// fadeDegree 0 gives opaque white 0xFFFFFFFF, 0.25 gives alpha 191 or 0xBFFFFFFF, and 1
		// gives alpha 0.
		return toARGB(1f - state.invisDegree, 1f, 1f, 1f);
	}


	@Override
	protected class_1921 method_24302(GaleWightRenderState state, boolean showBody, boolean translucent, boolean showOutline)
	{
		// No layer is returned while field_53333 is set.
		if (state.field_53333)
			return null;
		class_2960 identifier = this.method_3885(state);
		return class_1921.method_24294(identifier, true);
	}


	// /|\ MODEL|VISIBILITY /|\ MISCELLANEOUS


	public static int toARGB(float alpha, float red, float green, float blue)
	{
		// Each channel is scaled to 0..255 and truncated; a channel outside 0 to 1 spills into its
		// neighbour's bits.
		int a = (int) (alpha * 255f) << 24;
		int r = (int) (red * 255f) << 16;
		int g = (int) (green * 255f) << 8;
        return a | r | g | (int) (blue * 255f);
    }

	@Environment(EnvType.CLIENT)
	static class GlowingEyesFeature extends class_4606<GaleWightRenderState, GaleWightModel> {
		public static final class_1921 EYES = class_1921.method_42600(class_2960.method_60655("jaltevia", "textures/entity/gale_wight/gale_wight_glow.png"));

		public GlowingEyesFeature(class_3883<GaleWightRenderState, GaleWightModel> featureContext) {
			super(featureContext);
		}


		@Override
		public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, GaleWightRenderState state, float limbAngle, float limbDistance)
		{
			// The light argument is not used; the part is drawn with the constant 0xF0F0F0, and
			// the color -1 is opaque white.
			if (!state.field_53333 && state.raging)
			{
				class_4588 vertexConsumer = vertexConsumers.getBuffer(this.method_23193());
				this.method_17165().method_62100(matrices, vertexConsumer, 0xF0F0F0, class_4608.field_21444, -1);
			}
		}


		@Override
		public class_1921 method_23193() {
			return EYES;
		}
	}
}
