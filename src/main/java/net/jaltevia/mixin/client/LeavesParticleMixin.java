/*
 * Reimplements the tick of class_8253 particles so that some are carried by wind. tickMixin runs a
 * full movement step at the head of tick and then cancels the original. While field_3847 is still
 * at least 300 and ClientGlobal.gusty is set, shouldBeBlown may set windAffected. That flag then
 * chooses wind velocity over the drift and swirl motion, caps horizontal speed and can spare the
 * particle from removal.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_8253;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8253.class)
public abstract class LeavesParticleMixin extends class_703 {
	
	protected LeavesParticleMixin(class_638 clientWorld, double x, double y, double z) {
		super(clientWorld, x, y, z);
	}

	/**
	 * Starts false and keeps its last result between ticks, since it is only reassessed while
	 * field_3847 is at least 300.
	 */
	@Unique
	private boolean windAffected = false;

	@Shadow private float field_43369;
	@Shadow @Final private float field_43370;
	@Shadow @Final private float field_43371;
	@Shadow private double field_55131;
	@Shadow private double field_55132;
	@Shadow private boolean field_55128;
	@Shadow private boolean field_55129;
	@Shadow private double field_55130;
	@Shadow @Final private float field_55127;

	/**
	 * Returns true at once inside a class_2397 block whose field_11200 property is false.
	 * Otherwise it scans the particle's block and the seven above it, failing on any that is
	 * neither tagged field_15503 nor passable per Utils.canPassThrough. The result then comes from
	 * method_8311 at the top block; e.g. y=64 scans 64 to 71 and tests 71.
	 */
	private boolean shouldBeBlown() {
		class_2338 bpos = BP.of(this.getPos());
		class_2680 state = field_3851.method_8320(bpos);
		if (state.method_26204() instanceof class_2397 && !state.method_11654(class_2397.field_11200)) {
			return true;
		}
		
		class_2338.class_2339 mutable = bpos.method_25503();
		for (int i = 0; i < 8; i++) {
			mutable.method_33098(bpos.method_10264() + i);
			if (!this.field_3851.method_8320(mutable).method_26164(class_3481.field_15503) && !Utils.canPassThrough(this.field_3851, mutable)) {
				return false;
			}
		}

		return this.field_3851.method_8311(mutable);
	}

	/**
	 * @reason Makes falling leaf particles blow around in the wind.
	 */
	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void tickMixin(CallbackInfo info) {
		class_243 vec = this.getPos();
		
		if (this.field_3847 >= 300) {
			// Each eligible tick is a fresh roll with odds of one half.
			if (ClientGlobal.gusty && this.field_3840.method_43057() < 0.5) {
				this.windAffected = this.shouldBeBlown();
			}
		}

		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;

		// Post-decrement, so the comparison sees the value from before this tick's step.
		if (this.field_3847-- <= 0) {
			this.method_3085();
		}
		if (!this.field_3843) {
			if (this.windAffected) {
				// The last argument alternates with the parity of field_3866; a tenth of the
				// vector's x and z goes into field_3852 and field_3850.
				Vector3f vf = ClientGlobal.getWindMovementVectorForParticle(this.field_3851, vec, null, this.field_3866 % 2 == 0);
				this.field_3852 += vf.x / 10f;
				this.field_3850 += vf.z / 10f;
			}
			else {
			float elapsed = 300 - this.field_3847;
			// Capped at 1; e.g. field_3847 at 150 gives elapsed 150, progress 0.5 and a drift
			// factor 0.5^1.25 ≈ 0.42.
			float progress = Math.min(elapsed / 300f, 1f);
				
			double offsetX = 0.0;
			double offsetZ = 0.0;
			
			if (this.field_55129) {
				offsetX += this.field_55130 * Math.pow(progress, 1.25);
				offsetZ += this.field_55131 * Math.pow(progress, 1.25);	
			}

			if (this.field_55128) {
				// A circular swirl whose angle is progress times field_55132 and whose radius
				// grows as progress times field_55127.
				offsetX += progress * Math.cos(progress * this.field_55132) * this.field_55127;
				offsetZ += progress * Math.sin(progress * this.field_55132) * this.field_55127;
			}
			
			this.field_3852 += offsetX * 0.0025F;
			this.field_3850 += offsetZ * 0.0025F;
			}

			this.field_3869 -= this.field_3844;
			this.field_43369 += this.field_43371 / 20F;
			this.field_3857 = this.field_3839;
			// field_43369 grows by field_43371/20 each tick, so field_3839 advances at a rising
			// rate; its prior value is kept in field_3857.
			this.field_3839 += this.field_43369 / 20F;
				
			if (this.windAffected) {
				// A tornado or gale allows 0.35, gusty weather 0.15, otherwise 0.07 as a float
				// widened to double.
				double velLimit = ClientGlobal.isTornadoActive() || ClientGlobal.gale ? 0.35D : ClientGlobal.gusty ? 0.15D : 0.07F;
				this.field_3852 = class_3532.method_15350(this.field_3852, -velLimit, velLimit);
				this.field_3850 = class_3532.method_15350(this.field_3850, -velLimit, velLimit);
			}
			
			this.method_3069(this.field_3852, this.field_3869, this.field_3850);
			// && binds tighter, so removal happens when field_3845 is set, or after the first tick
			// once either horizontal velocity is exactly zero. A wind-blown particle inside a
			// class_2397 block is kept.
			if (this.field_3845 || this.field_3847 < 299 && (this.field_3852 == 0D || this.field_3850 == 0D)) {
				boolean kill = true;
                if (this.windAffected) {
                    if (this.field_3851.method_8320(BP.of(this.getPos())).method_26204() instanceof class_2397) {
                        kill = false;
                    }
                }
                if (kill) {
                    this.method_3085();
                }
            }
			
			
			
			if (!this.field_3843) {				
				this.field_3852 *= 1D * this.field_28786;
				this.field_3869 *= 1D * this.field_28786;
				this.field_3850 *= 1D * this.field_28786;
			}
		}
		// Skips the original tick, so the particle never moves twice in one tick.
		info.cancel();
	}

	private class_243 getPos() {
		return new class_243(this.field_3874, this.field_3854, this.field_3871);
	}
}
