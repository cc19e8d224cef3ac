/*
 * Tells a client about one turbine's sound by block position and an off flag, sent as a payload
 * keyed by ID.
 */
package net.jaltevia.networking.packet.turbine;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: the turbine at pos plays its sound, or stays silent when off.
 */
public record TurbineSoundPayload(class_2338 pos, boolean off) implements class_8710 {
    public static final class_8710.class_9154<TurbineSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "turbine_sound"));
    /**
     * Encodes the block position before the off flag and decodes them in that order into the
     * constructor, so writer and reader have to stay in step.
     */
    public static final class_9139<class_9129, TurbineSoundPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, TurbineSoundPayload::pos,
            class_9135.field_48547, TurbineSoundPayload::off,
            TurbineSoundPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
