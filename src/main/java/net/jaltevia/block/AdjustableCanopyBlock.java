package net.jaltevia.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.jaltevia.WeatherClassic;
import net.jaltevia.help.Utils;

/**
 * Thin roof whose slats use opens or closes. A closed canopy blocks movement (see
 * AbstractBlockStateMixin), so it keeps rain off, and it shields field_10362 below it from
 * spout flooding.
 */
public class AdjustableCanopyBlock extends class_2248 {
    public static final class_2746 OPEN = class_2746.method_11825("open");
    // Thin, so an open canopy does not block movement by itself
    private static final class_265 SHAPE = class_2248.method_9541(0, 14, 0, 16, 16, 16);

    public AdjustableCanopyBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(OPEN, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(OPEN);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236) {
            world.method_8652(pos, state.method_28493(OPEN), 3);
            Utils.playSound(null, world, pos, WeatherClassic.WOOD_CANOPY_SWITCH, class_3419.field_15245, 1.0F, 0.9F + world.method_8409().method_43057() * 0.2F);
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
