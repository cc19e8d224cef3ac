/*
 * Gives each player state for three mod interfaces: the debris it is manipulating, the position of
 * its tornado and an effect index. The debris and tornado fields start null, and dissipateTornado
 * sets the tornado position back to null. A player is valid while method_31481 is false, is never
 * a breeze, and manipulates from the point given by method_33571. The player attribute builder is
 * extended so players carry WCItems.WIND_MANIPULATION and WCItems.SUMMON_VORTEX with a base value
 * of 0.
 */
package net.jaltevia.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_5132;
import net.jaltevia.entity.breezling.WindManipulator;
import net.jaltevia.item.core.DebrisManipulator;
import net.jaltevia.item.core.TornadoSummoner;
import net.jaltevia.registry.WCItems;
import net.jaltevia.storm.debris.DebrisEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements DebrisManipulator, WindManipulator, TornadoSummoner {
    @Unique private DebrisEntity manipulatingDebris = null;

    @Override
    public DebrisEntity getManipulatingDebris() {
        return this.manipulatingDebris;
    }

    @Override
    public void setManipulatingDebris(DebrisEntity ent) {
        this.manipulatingDebris = ent;
    }

    @Override
    public class_243 getManipulationPosition() {
        return ((class_1657) (Object) this).method_33571();
    }

    @Override
    public boolean isValid() {
        return !((class_1657) (Object) this).method_31481();
    }

    @Override
    public boolean isBreeze() {
        return false;
    }

    @Unique private class_243 tornadoPos = null;

    @Override
    public void setTornadoPosition(class_243 vec) {
        this.tornadoPos = vec;
    }

    @Override
    public class_243 getTornadoPosition() {
        return tornadoPos;
    }

    @Override
    public void dissipateTornado() {
        this.tornadoPos = null;
    }

    /**
     * The string from the player's name is matched exactly against three names, giving 1, 2 or 3;
     * a null name or any other name gives 0.
     */
    @Override
    public byte getFXIndex() {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_5477() != null) {
            switch (player.method_5477().method_54160()) {
                case "SampleUserA" -> { return 1; }
                case "SampleUserB" -> { return 2; }
                case "SampleUserC" -> {
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * Runs on the builder returned by the target method and returns it with both attributes added
     * at 0.0.
     */
    @Inject(method = "createPlayerAttributes", at = @At("RETURN"), cancellable = true)
    private static void createPlayerAttributes(CallbackInfoReturnable<class_5132.class_5133> info) {
        class_5132.class_5133 base  = info.getReturnValue();
        info.setReturnValue(base.method_26868(WCItems.WIND_MANIPULATION, 0.0).method_26868(WCItems.SUMMON_VORTEX, 0.0));
    }
}
