/*
 * Exposes the landNavigation field of class_1551 through a Mixin accessor so code outside the
 * entity class can read it.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1409;
import net.minecraft.class_1551;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1551.class)
public interface DrownedEntityAccessor {
    @Accessor("landNavigation")
    class_1409 getLandNavigation();
}
