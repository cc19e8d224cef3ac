/*
 * Exposes the server world's final sleepManager and worldProperties fields through generated
 * getters, for code that casts a class_3218 to this interface.
 */
package net.jaltevia.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_5268;
import net.minecraft.class_5838;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3218.class)
public interface ServerWorldAccessor {
    @Accessor("sleepManager")
    @Final
    class_5838 getSleepManager();

    @Accessor("worldProperties")
    @Final
    class_5268 getWorldProperties();
}
