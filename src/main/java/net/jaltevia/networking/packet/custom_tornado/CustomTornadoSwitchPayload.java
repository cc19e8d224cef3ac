/*
 * Wraps one boolean flag as a payload, identified by ID through method_56479 and carried by CODEC.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: whether the alternative custom tornado settings are in use.
 */
public record CustomTornadoSwitchPayload(boolean alt) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoSwitchPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_switch"));
    /**
     * A single boolean both ways: encoding reads alt, and decoding passes the value straight back
     * to the constructor.
     */
    public static final class_9139<class_9129, CustomTornadoSwitchPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, CustomTornadoSwitchPayload::alt,
            CustomTornadoSwitchPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
