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
import net.minecraft.class_2758;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.jaltevia.block.entity.StormInfuserBlockEntity;
import net.jaltevia.item.WindCore;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one wind core. Using a core inserts it, using the block otherwise takes it back out, and
 * breaking the block drops it.
 */
public class StormInfuserBlock extends class_2237
{
    public static final MapCodec<StormInfuserBlock> CODEC = class_4970.method_54094(StormInfuserBlock::new);
    public static final class_2758 LEVEL = class_2758.method_11867("level", 1, 5);
    public static final class_2746 CHARGED = class_2746.method_11825("charged");
    /**
     * Particle colour per LEVEL, indexed by LEVEL - 1.
     */
    public static final int[] LEVEL_COLORS = new int[]{0xD8F0FF, 0x8FD3FF, 0x3F8CFF, 0x9A4DFF, 0xFF3F6C};

    public StormInfuserBlock(class_4970.class_2251 settings)
    {
        super(settings);
        this.method_9590(this.method_9564().method_11657(LEVEL, 1).method_11657(CHARGED, false));
    }

    @Override
    protected MapCodec<StormInfuserBlock> method_53969()
    {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(LEVEL, CHARGED);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
    {
        // Only a wind core goes into an empty infuser; anything else falls through to method_55766.
        if(!(stack.method_7909() instanceof WindCore) || !(world.method_8321(pos) instanceof StormInfuserBlockEntity infuser) || !infuser.getStack().method_7960())
        {
            return class_1269.field_52423;
        }

        if(!world.field_9236)
        {
            infuser.setStack(stack.method_7971(1));
        }

        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit)
    {
        if(!(world.method_8321(pos) instanceof StormInfuserBlockEntity infuser) || infuser.getStack().method_7960())
        {
            return class_1269.field_5811;
        }

        // The player receives the core charged to the reached level.
        if(!world.field_9236)
        {
            infuser.removeStack(player);
        }

        return class_1269.field_5812;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
    {
        // LEVEL and CHARGED changes keep the block, so only a real removal drops the core.
        if(!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof StormInfuserBlockEntity infuser)
        {
            infuser.dropStack();
        }

        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new StormInfuserBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // Both sides: the client turns the display and spawns particles, the server charges.
        return method_31618(type, WCBlocks.STORM_INFUSER_BLOCK_ENTITY, StormInfuserBlockEntity::tick);
    }
}
