/*
 * Makes class_5540 implement GaleAffected through a Mixin, adding no members of its own.
 */
package net.jaltevia.mixin.gale_affected;

import net.minecraft.class_5540;
import net.jaltevia.misc.GaleAffected;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_5540.class)
public class AbstractCandleBlockMixin implements GaleAffected {

}
