/*
 * Redstone-driven siren block whose POWERED property mirrors the redstone power the world reports
 * at its position. The value is set at placement and refreshed on the server on each neighbour
 * update. Each block gets a SirenBlockEntity, whose tick is installed only in server worlds.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;
import net.jaltevia.block.entity.SirenBlockEntity;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Sounds the storm siren while POWERED, which follows the redstone power at the block.
 */
public class SirenBlock extends class_2237
{
    /**
     * Used by method_53969; it builds the block from its settings alone, so the block keeps no
     * other configuration.
     */
    public static final MapCodec<SirenBlock> CODEC = class_4970.method_54094(SirenBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;

    public SirenBlock(class_4970.class_2251 settings)
    {
        super(settings);
        // Starts unpowered; method_9605 replaces this with the real power at placement.
        this.method_9590(this.method_9564().method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<SirenBlock> method_53969()
    {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx)
    {
        // Reads power at the placement position, so a siren placed beside an active source starts
        // powered without waiting for a neighbour update.
        return this.method_9564().method_11657(POWERED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify)
    {
        if(world.field_9236)
        {
            // Client worlds leave the state alone; the server's change reaches them instead.
            return;
        }

        boolean powered = world.method_49803(pos);

        // Writes only on a real change, so repeated neighbour updates at the same power set
        // nothing. Flag 2 sends the new state to clients without updating neighbours.
        if(powered != state.method_11654(POWERED))
        {
            world.method_8652(pos, state.method_11657(POWERED, powered), 2);
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new SirenBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // The siren plays on the mod clock, which only runs on the server.
        return world.field_9236 ? null : method_31618(type, WCBlocks.SIREN_BLOCK_ENTITY, SirenBlockEntity::tick);
    }
}
