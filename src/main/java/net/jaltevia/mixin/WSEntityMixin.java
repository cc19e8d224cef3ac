/*
 * Before the original initGoals body runs for class_1639 entities, registers a
 * GuardianSilverfishGoal at priority 4 in field_6201, passing the entity itself with 15 and 100.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1639;
import net.minecraft.class_1937;
import net.jaltevia.entity.waddler.GuardianSilverfishGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1639.class)
public class WSEntityMixin extends class_1588 {
	
	protected WSEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
	}
	
	@Inject(method = "initGoals", at = @At("HEAD"))
	private void initGoalsMixin(CallbackInfo info) {
		this.field_6201.method_6277(4, new GuardianSilverfishGoal((class_1639)(Object)this, 15, (short)100));
	}

}
