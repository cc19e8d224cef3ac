/*
 * Adds falling leaf particles to leaf blocks on the client, except for the two types excluded
 * below. On a random display tick, a particle spawns only on world ticks divisible by 10. It also
 * needs a one-in-randomFall roll to pass and the block below to be class_2246.field_10124.
 */
package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.registry.WCParticles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value = EnvType.CLIENT)
@Mixin(class_2397.class)
public abstract class LeavesBlockMixin extends class_2248 {

	public LeavesBlockMixin(class_4970.class_2251 settings) {
		super(settings);
	}
	
	@Inject(method = "randomDisplayTick", at = @At(value = "HEAD"))
	private void mixinLeafs(class_2680 state, class_1937 world, class_2338 pos, class_5819 random, CallbackInfo info) {
		
		// These two leaf types are skipped, they get no falling leaf particles
		if (this == class_2246.field_54714 || this == class_2246.field_42731) {
			return;
		}
		
		int randomFall = 30;
		
		if (ClientGlobal.gusty) {
			// gale matters only when gusty is also set: gusty with gale gives 1 in 7, gusty alone
			// 1 in 10, and otherwise the chance is 1 in 30.
			randomFall = ClientGlobal.gale ? 7 : 10;
		}
		
		if (world.method_8510() % 10L == 0L && random.method_43048(randomFall) == 0 && world.method_8320(pos.method_10074()).method_26204() == class_2246.field_10124) {
            // Spawns at the block's x and z center, 0.1 above its base, with motion arguments 0,
            // -0.1, 0.
            world.method_8406(WCParticles.LEAF_PARTICLE, pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5, 0.0, -0.1, 0.0);
        }
	}
}
