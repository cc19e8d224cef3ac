/*
 * Sends three storm values from the server to clients: a dying flag, a float intensity and an int
 * rain time, as a three-field tuple.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: the storm's intensity, whether it is dying and how long it has rained.
 */
public record StormIntensityPayload(boolean stormDying, float stormIntensity, int stormTime) implements class_8710 {
    public static final class_8710.class_9154<StormIntensityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "storm_intensity"));
    /**
     * Decoding reads flag, float and int in this order and hands them to the constructor, so this
     * order must follow the record's component order.
     */
    public static final class_9139<class_9129, StormIntensityPayload> CODEC = class_9139.method_56436(
            class_9135.field_48547, StormIntensityPayload::stormDying,
            class_9135.field_48552, StormIntensityPayload::stormIntensity,
            class_9135.field_49675, StormIntensityPayload::stormTime,
            StormIntensityPayload::new);

    /**
     * Lets the networking layer find the codec registered under ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
