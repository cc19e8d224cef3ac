package net.jaltevia.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10086;
import net.minecraft.class_1306;
import net.minecraft.class_2960;
import net.minecraft.class_890;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Environment(value = EnvType.CLIENT)
@Mixin(class_890.class)
public class DrownedEntityRendererMixin {

	// Overwrite this method in order to add one specific drowned for a new AI

	@Shadow
	@Final
	private static class_2960 field_4659;
	/**
	 * The path resolves under the "jaltevia" namespace, so renaming the file breaks the
	 * lookup.
	 */
	private static final class_2960 MODDED_TEXTURE = class_2960.method_60655("jaltevia", "textures/entity/drowned/fast_drowned.png");

	/**
	 * This replaces the whole method. States whose field_53408 is field_6183 get the mod texture,
	 * and all others get field_4659.
	 */
	@Overwrite
	public class_2960 method_4163(class_10086 drownedEntityRenderState) {
		return drownedEntityRenderState.field_53408 == class_1306.field_6183 ? MODDED_TEXTURE : field_4659;
	}

}
