package net.jaltevia.misc;

import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5540;
import net.minecraft.class_5819;
import net.jaltevia.global.Global;
import net.jaltevia.global.Wind;
import net.jaltevia.help.Utils;

/**
 * Marks blocks that a gale acts on through their random tick: outdoor candles are blown out and
 * trapdoors flap.
 */
public interface GaleAffected
{
    /**
     * Decided by the block type alone, because random-tick flags are cached per state.
     */
    static boolean shouldRandomTickForGale(class_4970.class_4971 state)
    {
        return state.method_26204() instanceof GaleAffected;
    }

    static void tickGale(class_3218 world, class_2338 pos, class_2680 state, class_5819 random)
    {
        if(!Global.wind.isGale() || !Wind.isOutsideInWindArea(Utils.convertBlockPosToVec(pos), world))
        {
            return;
        }

        if(state.method_26204() instanceof class_5540)
        {
            if(state.method_11654(class_2741.field_12548))
            {
                class_5540.method_31614(null, state, world, pos);
            }
        }
        else if(state.method_26204() instanceof class_2533)
        {
            world.method_8652(pos, state.method_28493(class_2533.field_11631), 2);
        }
    }
}
