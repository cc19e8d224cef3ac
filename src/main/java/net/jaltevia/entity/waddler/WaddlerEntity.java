/*
 * Defines a hostile mob that sets two base attribute values when built, registers its movement and
 * targeting goals, and takes its living, hurt and death sounds from WeatherClassic. The attack
 * hook plays a giggle only when the inherited attack reports a hit.
 */
package net.jaltevia.entity.waddler;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5134;
import net.jaltevia.WeatherClassic;

/**
 * A slow hostile cave dweller that the weather spawns out of sight of low players; it giggles
 * whenever its attack lands.
 */
public class WaddlerEntity extends class_1588
{
    public WaddlerEntity(class_1299<? extends class_1588> entityType, class_1937 world)
    {
        super(entityType, world);

        this.method_5996(class_5134.field_23719).method_6192(0.2d);
        this.method_5996(class_5134.field_23721).method_6192(3d);
    }

    @Override
    protected void method_5959()
    {
        // Lower numbers take precedence, so the goal at 0 is preferred over chasing at 2 and
        // wandering at 7.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0d, false));
        this.field_6201.method_6277(7, new class_1394(this, 1.0d, 0.001f));
        // Targets are picked by a separate selector, so choosing a player does not compete with
        // the movement goals above.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target)
    {
        // The inherited result decides the giggle and is returned unchanged, so callers see the
        // same hit outcome.
        boolean hit = super.method_6121(world, target);

        if(hit)
        {
            this.method_5783(WeatherClassic.WADDLER_GIGGLE, 1.0f, 1.0f);
        }

        return hit;
    }

    @Override
    protected class_3414 method_5994()
    {
        return WeatherClassic.WADDLER_LIVE;
    }

    @Override
    protected class_3414 method_6011(class_1282 source)
    {
        return WeatherClassic.WADDLER_HURT;
    }

    @Override
    protected class_3414 method_6002()
    {
        return WeatherClassic.WADDLER_DIE;
    }
}
