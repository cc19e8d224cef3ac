/*
 * Carries a one-byte debug menu action and the acting player's UUID, encoded by a two-field tuple
 * codec in declaration order.
 */
package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client to server: a debug menu action (info 0 to 5) of the player playerID.
 */
public record DebugMenuPayload(byte info, UUID playerID) implements class_8710 {
    public static final class_8710.class_9154<DebugMenuPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "debug_menu"));
    /**
     * Info is written as one byte and then the UUID. Decoding reads them in that same order and
     * passes them to the constructor.
     */
    public static final class_9139<class_9129, DebugMenuPayload> CODEC = class_9139.method_56435(
            class_9135.field_48548, DebugMenuPayload::info,
            class_4844.field_48453, DebugMenuPayload::playerID,
            DebugMenuPayload::new);

    /**
     * Lets the networking layer match this payload to the codec registered under ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
