/*
 * Makes class_2533 implement GaleAffected through a mixin, adding no members itself.
 */
package net.jaltevia.mixin.gale_affected;

import net.minecraft.class_2533;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2533.class)
public class TrapdoorBlockMixin implements GaleAffected {
}
