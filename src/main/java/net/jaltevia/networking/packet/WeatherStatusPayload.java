/*
 * Five weather values fit one tuple codec: the downpour and severe storm flags, the two transition
 * tick counts as shorts and the storm stage as a byte.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: the downpour and severe storm state, their transition ticks and the storm stage.
 */
public record WeatherStatusPayload(boolean downpour, boolean severeStorm, short stormTransitionTicks,
        short downpourTransitionTicks, byte stormStage) implements class_8710 {
    public static final class_8710.class_9154<WeatherStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "weather_status"));
    /**
     * The types limit what the sender can put in: tick counts from -32768 to 32767 and the stage
     * from -128 to 127. Decoding reads the fields in this order into the constructor.
     */
    public static final class_9139<class_9129, WeatherStatusPayload> CODEC = class_9139.method_56906(
            class_9135.field_48547, WeatherStatusPayload::downpour,
            class_9135.field_48547, WeatherStatusPayload::severeStorm,
            class_9135.field_48549, WeatherStatusPayload::stormTransitionTicks,
            class_9135.field_48549, WeatherStatusPayload::downpourTransitionTicks,
            class_9135.field_48548, WeatherStatusPayload::stormStage,
            WeatherStatusPayload::new);

    /**
     * Lets the networking layer find the codec registered under ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
