/*
 * Carries one debris entity's id and its three velocity components as a payload that CODEC
 * encodes, tagged by ID through method_56479.
 */
package net.jaltevia.networking.packet.debris;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: the velocity of the debris entity with entity id.
 */
public record DebrisVelocityPayload(int id, double velX, double velY, double velZ) implements class_8710 {
    public static final class_8710.class_9154<DebrisVelocityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "debris_velocity"));
    /**
     * Writes the int id first, then the x, y and z velocities as doubles, and rebuilds the record
     * in that same order; sending full doubles keeps the velocity exact.
     */
    public static final class_9139<class_9129, DebrisVelocityPayload> CODEC = class_9139.method_56905(
            class_9135.field_49675, DebrisVelocityPayload::id,
            class_9135.field_48553, DebrisVelocityPayload::velX,
            class_9135.field_48553, DebrisVelocityPayload::velY,
            class_9135.field_48553, DebrisVelocityPayload::velZ,
            DebrisVelocityPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
