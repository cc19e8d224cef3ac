package net.jaltevia.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;

/**
 * The looping sound of an active turbine, at the centre of its block. Instances are equal by block
 * position, so a fresh instance finds (and stops) the one already playing for that turbine.
 */
@Environment(EnvType.CLIENT)
public class TurbineSoundInstance extends class_1101 {
    private final class_2338 pos;

    public TurbineSoundInstance(class_2338 pos) {
        super(WeatherClassic.TURBINE_ACTIVE, class_3419.field_15245, class_1113.method_43221());
        this.pos = pos;
        this.field_5439 = pos.method_10263() + 0.5D;
        this.field_5450 = pos.method_10264() + 0.5D;
        this.field_5449 = pos.method_10260() + 0.5D;
        this.field_5446 = true;
    }

    /**
     * The server sends no packet when a turbine stops, so the loop ends itself once the block is
     * no longer an active, powered turbine.
     */
    @Override
    public void method_16896() {
        class_2680 state = class_310.method_1551().field_1687.method_8320(pos);
        if (!(state.method_26204() instanceof TurbineBlock) || !state.method_11654(TurbineBlock.ACTIVE) || !state.method_11654(TurbineBlock.POWERED)) {
            this.method_24876();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TurbineSoundInstance other && other.pos.equals(pos);
    }

    @Override
    public int hashCode() {
        return pos.hashCode();
    }
}
