/*
 * Holds a stored-wind level of 0 to 4 in the block state, while the WindChannelBlockEntity at the
 * same position makes the changes. Using a WIND_VESSEL while the level is above 0 asks the entity
 * to lower it, swaps the vessel for a FILLED_WIND_VESSEL and plays WIND_CHANNEL_VENT. Every
 * neighbour update passes the redstone reading at pos to the entity. A ticker on the server side
 * only runs WindChannelBlockEntity.tick. The level is read here from the state, but this class
 * never writes it directly.
 */
package net.jaltevia.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5558;
import net.minecraft.class_9904;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.entity.WindChannelBlockEntity;
import net.jaltevia.help.Utils;
import net.jaltevia.mixin.BlockWithEntityInvoker;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.registry.WCItems;

import org.jetbrains.annotations.Nullable;

/**
 * Stores wind in WIND_STORED while its open side, field_11177, takes the wind. The same class
 * serves the plain, weathered and intake weathered channels. A wind vessel used on a channel
 * with stored wind is filled from it.
 */
public class WindChannelBlock extends class_2383 implements class_2343 {

    public static final MapCodec<WindChannelBlock> CODEC = class_4970.method_54094(WindChannelBlock::new);
    /**
     * Range 0 to 4; method_55765 treats any level above 0 as enough for one vessel.
     */
    public static final class_2758 WIND_STORED = class_2758.method_11867("wind_stored", 0, 4);

    public WindChannelBlock(class_4970.class_2251 settings) {
        super(settings);
        // A newly placed channel starts at WIND_STORED 0, because method_9605 builds on this
        // default and sets only field_11177.
        this.method_9590(this.method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(WIND_STORED, 0));
    }

    @Override
    protected MapCodec<WindChannelBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, WIND_STORED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The open side faces the placing player.
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Checked on both sides from the block state, so each side gives the same result. The item
        // test comes first, so any other item gives field_52423 even on a full channel.
        if (!stack.method_31574(WCItems.WIND_VESSEL) || state.method_11654(WIND_STORED) <= 0) {
            return class_1269.field_52423;
        }
        // With no WindChannelBlockEntity at pos, the server changes nothing yet still returns
        // field_5812.
        if (!world.field_9236 && world.method_8321(pos) instanceof WindChannelBlockEntity channel) {
            // One stored level fills one vessel.
            channel.decrementWindStorage();
            // The result of class_5328.method_30012 for the held stack and a new
            // FILLED_WIND_VESSEL is put back in the hand that was used.
            player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(WCItems.FILLED_WIND_VESSEL)));
            // The null first argument passes no player to Utils.playSound.
            Utils.playSound(null, world, pos, WeatherClassic.WIND_CHANNEL_VENT, class_3419.field_15245, 1f, 1f);
        }
        return class_1269.field_5812;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        if (!world.field_9236 && world.method_8321(pos) instanceof WindChannelBlockEntity channel) {
            // Sent on every neighbour update, whether or not the value changed, and never on the
            // side where field_9236 is true.
            channel.setReceivingRedstonePower(world.method_49803(pos));
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WindChannelBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Server only: the channel reads the server wind and spawns particles through the server world.
        return world.field_9236 ? null : BlockWithEntityInvoker.invokeValidateTicker(type, WCBlocks.WIND_CHANNEL_BLOCK_ENTITY, WindChannelBlockEntity::tick);
    }
}
