/*
 * Carries a wind core update for one player (an info byte, the player's UUID and a position),
 * encoded by CODEC under ID.
 */
package net.jaltevia.networking.packet.wind_core;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: the wind core of a player at pos. An info below 0 removes it.
 */
public record WindCorePayload(byte info, UUID playerID, class_243 pos) implements class_8710 {
    public static final class_8710.class_9154<WindCorePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "wind_core"));
    /**
     * On the wire the order is info, then player UUID, then position, and decoding feeds that same
     * order to the constructor, so no field may be reordered on one side only.
     */
    public static final class_9139<class_9129, WindCorePayload> CODEC = class_9139.method_56436(
            class_9135.field_48548, WindCorePayload::info,
            class_4844.field_48453, WindCorePayload::playerID,
            class_243.field_52694, WindCorePayload::pos,
            WindCorePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
