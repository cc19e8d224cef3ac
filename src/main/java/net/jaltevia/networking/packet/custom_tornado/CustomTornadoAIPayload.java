/*
 * Carries the custom tornado's behaviour settings in eight fields: speed and time as shorts, rip
 * type, pull type and destruction override as bytes, dispeller resistance as a float, and the
 * chase and spawn flags. One tuple codec covers all eight, unlike the nine-field extras payload,
 * which writes itself.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Both ways: the custom tornado's behaviour settings. From the client, spawn true asks for a custom tornado
 * to be spawned instead of storing the settings.
 */
public record CustomTornadoAIPayload(short speed, byte ripType, short time, byte pullType, float dispellerResistance,
        byte destructionOverride, boolean chase, boolean spawn) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoAIPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_ai"));
    /**
     * Encoded and decoded in component order. The three bytes, the two shorts and the two flags
     * each share a codec, so a misordered entry still decodes but gives the value to the wrong
     * setting.
     */
    public static final class_9139<class_9129, CustomTornadoAIPayload> CODEC = class_9139.method_65036(
            class_9135.field_48549, CustomTornadoAIPayload::speed,
            class_9135.field_48548, CustomTornadoAIPayload::ripType,
            class_9135.field_48549, CustomTornadoAIPayload::time,
            class_9135.field_48548, CustomTornadoAIPayload::pullType,
            class_9135.field_48552, CustomTornadoAIPayload::dispellerResistance,
            class_9135.field_48548, CustomTornadoAIPayload::destructionOverride,
            class_9135.field_48547, CustomTornadoAIPayload::chase,
            class_9135.field_48547, CustomTornadoAIPayload::spawn,
            CustomTornadoAIPayload::new);

    /**
     * Lets the networking layer find the codec registered under ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
