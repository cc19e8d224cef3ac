/*
 * Pairs a player's UUID with sideways and forward input as floats and the UUID of the tornado they
 * are near, sent as a four-field tuple.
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
 * Client to server: the player's movement input near the tornado tornadoId.
 */
public record PlayerVelocityPayload(UUID id, float sideways, float forward, UUID tornadoId) implements class_8710 {
    public static final class_8710.class_9154<PlayerVelocityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "player_velocity"));
    /**
     * Order: player UUID, sideways, forward, tornado UUID. Both UUIDs use the same codec, so
     * swapping them would still decode but would mix up the player and the tornado.
     */
    public static final class_9139<class_9129, PlayerVelocityPayload> CODEC = class_9139.method_56905(
            class_4844.field_48453, PlayerVelocityPayload::id,
            class_9135.field_48552, PlayerVelocityPayload::sideways,
            class_9135.field_48552, PlayerVelocityPayload::forward,
            class_4844.field_48453, PlayerVelocityPayload::tornadoId,
            PlayerVelocityPayload::new);

    /**
     * Returns the channel under which this payload's codec is registered.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
