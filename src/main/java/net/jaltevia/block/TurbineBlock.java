/*
 * Directional turbine block backed by a TurbineBlockEntity that holds its inventory and power
 * bookkeeping. Its state carries the facing, ACTIVE, POWERED and RANGE. Using it opens a
 * TurbineScreenHandler over the entity's inventory, and neighbour updates toggle ACTIVE on rising
 * power edges tracked by the entity. Removing the block spills that inventory. Ticking is
 * delegated to TurbineBlockEntity.tick on both sides through BlockWithEntityInvoker.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_747;
import net.minecraft.class_9904;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.screenhandler.TurbineScreenHandler;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Blows along field_10927 while ACTIVE and POWERED. Use opens the fuel screen of a normal turbine,
 * and each rising redstone edge switches ACTIVE; RANGE is set from the screen.
 */
public class TurbineBlock extends class_2318 implements class_2343 {

    public static final MapCodec<TurbineBlock> CODEC = class_4970.method_54094(TurbineBlock::new);
    public static final class_2746 ACTIVE = class_2746.method_11825("active");
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * Three settings, 0 to 2; placement leaves it at the default 0.
     */
    public static final class_2758 RANGE = class_2758.method_11867("range", 0, 2);

    public TurbineBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default facing field_11043, inactive, unpowered and at RANGE 0; method_9605 replaces the
        // facing when placed.
        this.method_9590(this.method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(ACTIVE, false).method_11657(POWERED, false).method_11657(RANGE, 0));
    }

    @Override
    protected MapCodec<TurbineBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927, ACTIVE, POWERED, RANGE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The front faces the placing player.
        return this.method_9564().method_11657(field_10927, ctx.method_7715().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The screen only serves normal turbines; weathered ones draw their power from channels.
        if (!(world.method_8321(pos) instanceof TurbineBlockEntity turbine) || turbine.isWeathered()) {
            // No entity, or a weathered turbine, means the use is passed on without opening
            // anything.
            return class_1269.field_5811;
        }
        if (!world.field_9236) {
            // The handler is given turbine.getInventory() directly, and the screen title comes
            // from turbine.method_5477(). Only the server opens it.
            player.method_17355(new class_747((syncId, inventory, p) -> new TurbineScreenHandler(syncId, inventory, turbine.getInventory()), turbine.method_5477()));
        }
        return class_1269.field_5812;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        // Server only, and nothing happens without a turbine entity at pos.
        if (world.field_9236 || !(world.method_8321(pos) instanceof TurbineBlockEntity turbine)) {
            return;
        }
        // A neighbour may be a channel feeding a weathered turbine, so power is checked again.
        turbine.markUpdatePowerStatus();
        // Edge detection. The last seen power is kept in the block entity, not in the state, so
        // only a change from that stored value acts.
        boolean powered = world.method_49803(pos);
        if (powered != turbine.isReceivingRedstonePower()) {
            turbine.setReceivingRedstonePower(powered);
            // Only the rising edge flips ACTIVE. Off to on toggles it, while on to off just
            // records the turbine as unpowered; two separate pulses therefore turn it on and then
            // off again. Flag 3 also updates neighbours and clients.
            if (powered) {
                world.method_8652(pos, state.method_28493(ACTIVE), 3);
                // Sent after ACTIVE has flipped, so it follows the new state.
                turbine.sendSoundUpdates();
            }
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // State changes that keep a TurbineBlock at pos, such as ACTIVE or RANGE, do not count as
        // removal and spill nothing.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof TurbineBlockEntity turbine) {
            // Drops every stack of the inventory at pos before super runs.
            class_1264.method_5451(world, pos, turbine.getInventory());
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TurbineBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Both sides: the client shows the wind and pushes players, the server does the rest.
        return BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.TURBINE_BLOCK_ENTITY, TurbineBlockEntity::tick);
    }
}
