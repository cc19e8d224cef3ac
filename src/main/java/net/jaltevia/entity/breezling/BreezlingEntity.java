package net.jaltevia.entity.breezling;

import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_8949;

/**
 * A small breeze that bursts out of an overfilled wind channel in a gale. Wind particles near it
 * are drawn to it instead of to players.
 */
public class BreezlingEntity extends class_8949 implements WindManipulator
{
    public BreezlingEntity(class_1299<? extends class_8949> entityType, class_1937 world)
    {
        super(entityType, world);
    }

    @Override
    public class_243 getManipulationPosition()
    {
        return this.method_33571();
    }

    @Override
    public boolean isValid()
    {
        return !this.method_31481();
    }

    @Override
    public boolean isBreeze()
    {
        return true;
    }

    @Override
    public byte getFXIndex()
    {
        // Plain wind colour.
        return 0;
    }
}
