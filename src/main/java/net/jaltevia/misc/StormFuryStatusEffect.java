package net.jaltevia.misc;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * The curse that demon tornadoes and cursed storms put on players (WeatherClassic.curseWithStormFury).
 * It only marks them: it has no effect of its own while it lasts.
 */
public class StormFuryStatusEffect extends class_1291
{
    public StormFuryStatusEffect()
    {
        super(class_4081.field_18272, 0x3C3F58);
    }
}
