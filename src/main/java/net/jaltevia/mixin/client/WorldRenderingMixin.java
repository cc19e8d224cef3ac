/*
 * Changes weather rendering in class_9976 through the shared heavyRainStrength value. The
 * renderPieces call in renderPrecipitation is redirected to a loop that draws each piece widened
 * by that strength. The same loop calls tickHeavyRainProgression, which moves the strength toward
 * heavyRainSize while ClientGlobal.downpour is set and back toward 1 otherwise.
 * addParticlesAndSound is fully replaced, and near full strength it spawns more ground particles
 * and uses louder sounds.
 */
package net.jaltevia.mixin.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3922;
import net.minecraft.class_4066;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_9848;
import net.minecraft.class_9976;
import net.jaltevia.WeatherClassic;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_9976.class)
public abstract class WorldRenderingMixin {

	/**
	 * Per-column widths, read at (z offset + 16) * 32 + x offset + 16 from the camera's block, so
	 * offsets from -16 to 15 map to 0 to 1023.
	 */
	@Shadow @Final private float[] field_53155;
	@Shadow @Final private float[] field_53156;
	/**
	 * Counts the calls that found ground since the last sound; see the roll in
	 * addParticlesAndSoundMixin.
	 */
	@Shadow private int field_53154;

	/**
	 * Width multiplier, kept between 1 and heavyRainSize by tickHeavyRainProgression.
	 */
	@Unique
	private float heavyRainStrength = 1f;

	@Unique
	private float heavyRainSize = 2f;

	/**
	 * Only counts calls where the precipitation at the camera's block is field_9382.
	 */
	@Unique
	private int heavyRainCalls = 0;

	/**
	 * @reason Widens the rain pieces according to the current heavy rain strength.
	 */
	@Redirect(method = "renderPrecipitation(Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/util/math/Vec3d;IFLjava/util/List;Ljava/util/List;)V", 
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/WeatherRendering;renderPieces(Lnet/minecraft/client/render/VertexConsumer;Ljava/util/List;Lnet/minecraft/util/math/Vec3d;FIF)V", ordinal = 0))
	private void renderPiecesMixin(class_9976 instance, class_4588 vertexConsumer, List<class_9976.class_9977> pieces, class_243 pos, float intensity, int range, float gradient) {
		for(class_9976.class_9977 piece : pieces) {
			float dx = (float)(piece.comp_3042() + 0.5D - pos.field_1352);
			float dz = (float)(piece.comp_3043() + 0.5D - pos.field_1350);
			float squaredDistance = (float)class_3532.method_41189(dx, dz);

			float alpha = class_3532.method_16439(squaredDistance / (range * range), intensity, 0.5F) * gradient;
			int color = class_9848.method_61317(alpha);
			// e.g. a piece in the camera's own column gives 16 * 32 + 16 = 528.
			int index = (piece.comp_3043() - class_3532.method_15357(pos.field_1350) + 16) * 32 + piece.comp_3042() - class_3532.method_15357(pos.field_1352) + 16;
			float halfX = this.field_53155[index] / 2.0F;
			float halfZ = this.field_53156[index] / 2.0F;

            // Called once per piece with the camera's block, not the piece's, so the ramp speed
            // scales with the number of pieces and frames drawn.
            this.tickHeavyRainProgression(BP.of(pos));
            // At strength 2, a width of 1 gives a half-width of 1 instead of 0.5, which doubles
            // the quad.
            halfX *= this.heavyRainStrength;
            halfZ *= this.heavyRainStrength;
			
			// precipitation position relative to the camera
			float minX = dx - halfX;
			float maxX = dx + halfX;
			float topY = (float)(piece.comp_3045() - pos.field_1351);
			float bottomY = (float)(piece.comp_3044() - pos.field_1351);
			float minZ = dz - halfZ;
			float maxZ = dz + halfZ;

			// texture coordinates
			float minU = piece.comp_3046() + 0.0F;
			float maxU = piece.comp_3046() + 1.0F;
			float minV = piece.comp_3044() * 0.25F + piece.comp_3047();
			float maxV = piece.comp_3045() * 0.25F + piece.comp_3047();
			// The quad runs diagonally from (minX, minZ) to (maxX, maxZ), top edge first, and
			// every vertex carries the same color and comp_3048.
			vertexConsumer.method_22912(minX, topY, minZ).method_22913(minU, minV).method_39415(color).method_60803(piece.comp_3048());			
			vertexConsumer.method_22912(maxX, topY, maxZ).method_22913(maxU, minV).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(maxX, bottomY, maxZ).method_22913(maxU, maxV).method_39415(color).method_60803(piece.comp_3048());
			vertexConsumer.method_22912(minX, bottomY, minZ).method_22913(minU, maxV).method_39415(color).method_60803(piece.comp_3048());
		}
	}

	private void tickHeavyRainProgression(class_2338 pos) {
		class_310 client = class_310.method_1551();
		// Any other precipitation type leaves both the counter and the strength unchanged.
		if (this.invokePrecipitationAt(client.field_1687, pos) != class_1959.class_1963.field_9382) return;
		// A step happens on every 100th call. At 0.0001 per step, going from 1 to 2 takes 10000
		// steps.
		if (++this.heavyRainCalls % 100 != 0) return;

		if (ClientGlobal.downpour) {
			// Small increment to make transition smooth and not rapid
			if (this.heavyRainStrength < this.heavyRainSize) {
				this.heavyRainStrength += 0.0001f;
			}
		} else {
			// Decrement to 1f
			if (this.heavyRainStrength > 1f) {
				this.heavyRainStrength -= 0.0001f;
			}
		}

		// Clamp
		this.heavyRainStrength = class_3532.method_15363(this.heavyRainStrength, 1f, this.heavyRainSize);
	}
	
	/**
	 * Always cancels, so the original particle and sound code never runs.
	 */
	@Inject(method = "addParticlesAndSound", at = @At("HEAD"), cancellable = true)
	public void addParticlesAndSoundMixin(class_638 world, class_4184 camera, int ticks, class_4066 particlesMode, CallbackInfo info) {

		// The factor is halved unless class_310.method_1517() is true, and zero or less ends the
		// call.
		float rainFactor = world.method_8430(1F) / (class_310.method_1517() ? 1F : 2F);
		if (rainFactor <= 0.0F) {
			info.cancel();
			return;
		}
		// Seeded from ticks, so the same tick repeats the same random sequence.
		class_5819 random = class_5819.method_43049(ticks * 312987231L);
		class_2338 blockPos = class_2338.method_49638(camera.method_19326());
		class_2338 groundPos = null;
        // With heavyRainSize at 2, this means a strength of at least 1.5.
        boolean heavyRain = this.heavyRainStrength >= this.heavyRainSize - 0.5;
		// e.g. a rainFactor of 0.5 gives 25, or 12 under field_18198, and heavy rain raises 12 to
		// (int)14.4 = 14.
		int count = (int)(100.0F * rainFactor * rainFactor) / (particlesMode == class_4066.field_18198 ? 2 : 1);
        count = heavyRain ? (int)(count * 1.2) : count;
		
		for(int l = 0; l < count; ++l) {
			int offsetX = random.method_43048(21) - 10;
			int offsetZ = random.method_43048(21) - 10;
			class_2338 surfacePos = world.method_8598(class_2902.class_2903.field_13197, blockPos.method_10069(offsetX, 0, offsetZ));
			// Accepts columns whose surface is above the world bottom, within 10 blocks of the
			// camera's Y, and has field_9382 precipitation.
			if (surfacePos.method_10264() > world.method_31607()
			  	&& surfacePos.method_10264() <= blockPos.method_10264() + 10
			   	&& surfacePos.method_10264() >= blockPos.method_10264() - 10
			   	&& this.invokePrecipitationAt(world, surfacePos) == class_1959.class_1963.field_9382) {
				// Overwritten on each hit, so the sound uses the last accepted column.
				groundPos = surfacePos.method_10074();
				
				// In field_18199 mode the loop stops at the first hit. No particle is spawned, but
				// groundPos is set, so sound can still play.
				if (particlesMode == class_4066.field_18199) break;
				
				double rx = random.method_43058();
				double rz = random.method_43058();
				class_2680 blockState = world.method_8320(groundPos);
				class_3610 fluidState = world.method_8316(groundPos);
				class_265 voxelShape = blockState.method_26220(world, groundPos);
				double shapeHeight = voxelShape.method_1102(class_2350.class_2351.field_11052, rx, rz);
				double fluidHeight = fluidState.method_15763(world, groundPos);
				double height = Math.max(shapeHeight, fluidHeight);
				// field_11251 is chosen when the fluid has the field_15518 tag, the block is
				// field_10092, or class_3922.method_23896 holds.
				class_2394 particleEffect = !fluidState.method_15767(class_3486.field_15518) && !blockState.method_27852(class_2246.field_10092) && !class_3922.method_23896(blockState)
					 	? class_2398.field_11242 
						: class_2398.field_11251;
				world.method_8406(particleEffect, groundPos.method_10263() + rx, groundPos.method_10264() + height, groundPos.method_10260() + rz, 0.0D, 0.0D, 0.0D);
			}
		}
		// The roll uses the counter's value before the increment. After a reset it fails at 0,
		// passes one time in three at 1 and two in three at 2, and always passes at 3, so a sound
		// plays by the fourth call with ground.
		if (groundPos != null && random.method_43048(3) < this.field_53154++) {
			this.field_53154 = 0;
			// When the ground is more than a block above the camera and the camera column's
			// surface is above its Y, the quieter field_15020 plays at pitch 0.5.
			if (groundPos.method_10264() > blockPos.method_10264() + 1 && world.method_8598(class_2902.class_2903.field_13197, blockPos).method_10264() > class_3532.method_15375(blockPos.method_10264())) {
				float vol = heavyRain ? 0.2F : 0.1F;
				world.method_45446(groundPos, class_3417.field_15020, class_3419.field_15252, vol, 0.5F, false);
			} else {
				class_3414 soundEvent = class_3417.field_14946;
				float vol = heavyRain ? 0.3F : 0.2F;
				float pitch = heavyRain ? 0.9F : 1F;
				// About one heavy-rain sound in eight switches to WeatherClassic.HEAVY_RAIN.
				if (heavyRain && (random.method_43048(8) == 0)) {
					vol = 0.3F;
					pitch = 0.85F;
					soundEvent = WeatherClassic.HEAVY_RAIN;
				}
			  	world.method_45446(groundPos, soundEvent, class_3419.field_15252, vol, pitch, false);
			}
		}

		info.cancel();
	}

	/**
	 * Lets this mixin call getPrecipitationAt on class_9976, and Mixin supplies the method body.
	 */
	@Invoker("getPrecipitationAt")
	protected abstract class_1959.class_1963 invokePrecipitationAt(class_1937 world, class_2338 pos);
}
