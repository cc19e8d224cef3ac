package net.jaltevia.misc;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1551;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_5819;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;

/**
 * Takes an idle drowned out of the water onto nearby land, at night or, unlike the original
 * goal, during a downpour.
 */
public class DrownedModdedWanderAroundOnSurfaceGoal extends class_1352
{
    private final class_1551 drowned;
    private final double speed;
    private class_243 target;

    public DrownedModdedWanderAroundOnSurfaceGoal(class_1551 drowned, double speed)
    {
        this.drowned = drowned;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264()
    {
        class_1937 world = this.drowned.method_37908();

        // A drowned with a target leaves the movement to its attack goal.
        if(this.drowned.method_5968() != null || !this.drowned.method_5799())
        {
            return false;
        }

        if(world.method_8530() && !Global.weather.isDownpour())
        {
            return false;
        }

        this.target = this.findLand(world);

        return this.target != null;
    }

    @Override
    public boolean method_6266()
    {
        return !this.drowned.method_5942().method_6357();
    }

    @Override
    public void method_6269()
    {
        this.drowned.method_5942().method_6337(this.target.field_1352, this.target.field_1351, this.target.field_1350, this.speed);
    }

    /**
     * Ten random tries within 10 blocks sideways and 5 below to 2 above for a dry, passable spot
     * on dry solid ground.
     */
    private class_243 findLand(class_1937 world)
    {
        class_5819 random = this.drowned.method_59922();
        class_2338 pos = this.drowned.method_24515();

        for(int i = 0; i < 10; i++)
        {
            class_2338 next = pos.method_10069(random.method_43048(21) - 10, 2 - random.method_43048(8), random.method_43048(21) - 10);

            if(world.method_8316(next).method_15769() && world.method_8316(next.method_10074()).method_15769()
                    && Utils.canPassThrough(world, next) && !Utils.canPassThrough(world, next.method_10074()))
            {
                return Utils.convertBlockPosToVec(next);
            }
        }

        return null;
    }
}
