/*
 * Exposes the protected static validateTicker of class_2237 through a Mixin invoker so other code
 * can call it. The AssertionError body only runs if the mixin was not applied.
 */
package net.jaltevia.mixin;

import net.minecraft.class_2237;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2237.class)
public interface BlockWithEntityInvoker
{
    @Invoker("validateTicker")
    static <E extends class_2586, A extends class_2586> class_5558<A> invokeValidateTicker(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        throw new AssertionError();
    }
}
