/*
 * Carries an item entity's network id and a horizontal wind velocity as two doubles; there is no
 * vertical part.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: wind velocity added to the item entity with entity id.
 */
public record ItemEntityVelocityPayload(int id, double velX, double velZ) implements class_8710 {
    /**
     * Channel identifier; the sender and the receiver must register the same one.
     */
    public static final class_8710.class_9154<ItemEntityVelocityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "item_entity_velocity"));
    /**
     * Writes id as an int, then velX and velZ as doubles, and decodes them in that order into the
     * constructor. Swapping the two double entries would swap the axes on arrival.
     */
    public static final class_9139<class_9129, ItemEntityVelocityPayload> CODEC = class_9139.method_56436(
            class_9135.field_49675, ItemEntityVelocityPayload::id,
            class_9135.field_48553, ItemEntityVelocityPayload::velX,
            class_9135.field_48553, ItemEntityVelocityPayload::velZ,
            ItemEntityVelocityPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
