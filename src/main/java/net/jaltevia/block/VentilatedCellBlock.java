/*
 * Keeps an item in the VentilatedCellBlockEntity at its position. Using the block with an item
 * moves a single item from the held stack into an empty cell. The other use path hands a full
 * cell's stack to the player, and replacing the block with a different block pops the stack out.
 * Each handler looks the entity up at pos and changes nothing when it is missing. The entity is
 * ticked through the ticker returned for WCBlocks.VENTILATED_CELL_BLOCK_ENTITY.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one item that turbines can blow out. Only a weathered turbine blows a cell that is not
 * LENIENT, and that cell counts as a solved puzzle.
 */
public class VentilatedCellBlock extends class_2237
{
    /**
     * Built from the settings-only constructor, so it carries nothing beyond the settings;
     * method_53969 hands it out.
     */
    public static final MapCodec<VentilatedCellBlock> CODEC = class_4970.method_54094(VentilatedCellBlock::new);
    public static final class_2746 LENIENT = class_2746.method_11825("lenient");

    public VentilatedCellBlock(class_4970.class_2251 settings)
    {
        super(settings);
        // Placed cells are lenient; puzzle cells set LENIENT to false in their structure.
        this.method_9590(this.method_9564().method_11657(LENIENT, true));
    }

    @Override
    protected MapCodec<VentilatedCellBlock> method_53969()
    {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(LENIENT);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
    {
        // A held item goes into an empty cell; a full cell falls through to method_55766.
        if(!(world.method_8321(pos) instanceof VentilatedCellBlockEntity cell) || !cell.getStack().method_7960())
        {
            return class_1269.field_52423;
        }

        // Only the side where field_9236 is false changes the cell; the other side returns the
        // same result without touching the stack.
        if(!world.field_9236)
        {
            // Taken from the held stack, so the player's stack shrinks by the one item stored.
            cell.setStack(stack.method_7971(1));
        }

        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit)
    {
        // A missing entity or an empty cell gives field_5811 and changes nothing.
        if(!(world.method_8321(pos) instanceof VentilatedCellBlockEntity cell) || cell.getStack().method_7960())
        {
            return class_1269.field_5811;
        }

        if(!world.field_9236)
        {
            // The stack is read and passed to method_7270 before removeStack runs on the cell, so
            // these two calls must stay in this order.
            player.method_7270(cell.getStack());
            cell.removeStack();
        }

        return class_1269.field_5812;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
    {
        // Breaking the cell lets its item drop out.
        if(!world.field_9236 && !state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof VentilatedCellBlockEntity cell && !cell.getStack().method_7960())
        {
            // Runs only where field_9236 is false, only when the new state belongs to a different
            // block, and only for a non-empty cell. A change of LENIENT alone keeps the same block
            // and so keeps the item.
            cell.popItemOut();
        }

        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new VentilatedCellBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // There is no field_9236 check here, unlike the wind channel, so the ticker is offered on
        // both sides. method_31618 supplies it only when type matches the cell's entity type.
        return method_31618(type, WCBlocks.VENTILATED_CELL_BLOCK_ENTITY, VentilatedCellBlockEntity::tick);
    }
}
