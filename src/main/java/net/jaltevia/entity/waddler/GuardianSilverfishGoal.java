package net.jaltevia.entity.waddler;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1614;
import net.minecraft.class_1639;
import net.minecraft.class_1937;

/**
 * While its target is within range, the mob calls a silverfish to its side that goes for the
 * same target, at most once per cooldown.
 */
public class GuardianSilverfishGoal extends class_1352
{
    private final class_1639 mob;
    private final int range;
    private final short cooldown;
    /**
     * World time of the next call; starting at 0 lets the first call come at once.
     */
    private long nextCallTime = 0;

    public GuardianSilverfishGoal(class_1639 mob, int range, short cooldown)
    {
        this.mob = mob;
        this.range = range;
        this.cooldown = cooldown;
    }

    @Override
    public boolean method_6264()
    {
        class_1309 target = this.mob.method_5968();

        return target != null && target.method_5805() && this.mob.method_5858(target) <= this.range * this.range;
    }

    @Override
    public void method_6268()
    {
        class_1937 world = this.mob.method_37908();

        if(world.method_8510() < this.nextCallTime)
        {
            return;
        }

        this.nextCallTime = world.method_8510() + this.cooldown;

        class_1614 silverfish = new class_1614(class_1299.field_6125, world);
        silverfish.method_5725(this.mob.method_24515(), this.mob.method_36454(), 0f);
        silverfish.method_5980(this.mob.method_5968());
        world.method_8649(silverfish);
    }
}
