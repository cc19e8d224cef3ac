/*
 * Replaces setCanBreakDoors for class_1551 instances only; other class_1642 entities run the
 * original. The flag is stored, then door-breaking goals are removed, or one is added whose
 * condition asks WeatherClassic.drownedShouldBreakDoors and ignores difficulty.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1339;
import net.minecraft.class_1551;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.jaltevia.WeatherClassic;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1642.class)
public abstract class ZombieEntityMixin extends class_1588 {

	
	@Shadow private boolean field_7432;
	
	protected ZombieEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	@Inject(method = "setCanBreakDoors", at = @At("HEAD"), cancellable = true)
    public void setCanBreakDoorsMixin(boolean canBreakDoors, CallbackInfo info) {
		if ((Object)this instanceof class_1551) {
			this.field_7432 = canBreakDoors;

	        if (!canBreakDoors) {
	           // Removes every goal that wraps a class_1339, whichever code added it.
	           this.field_6201.method_35115().removeIf(goal -> goal.method_19058() instanceof class_1339);
	        } else {
	           // Nothing is removed first, so two calls with true leave two such goals.
	           this.field_6201.method_6277(1, new class_1339(this, (difficulty) -> {
	        	   return WeatherClassic.drownedShouldBreakDoors(((class_1551)(Object)this));
	           }));
	        }
	        // Skips the original method body for this entity.
	        info.cancel();
	        return;
		}
	}

}
