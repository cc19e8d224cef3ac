/*
 * Carries the custom tornado's particle count as a byte and four float size increases, for the
 * base, bottom, middle and top, as a five-field tuple.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Both ways: the custom tornado's particle count and particle size increases.
 */
public record CustomTornadoParticlesPayload(byte particleCount, float baseInc, float bottomInc, float midInc,
        float topInc) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoParticlesPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_particles"));
    /**
     * The four increases share the float codec, so their order here must match the component
     * order, or the base, bottom, mid and top values arrive shifted. As a byte, the count ranges
     * from -128 to 127.
     */
    public static final class_9139<class_9129, CustomTornadoParticlesPayload> CODEC = class_9139.method_56906(
            class_9135.field_48548, CustomTornadoParticlesPayload::particleCount,
            class_9135.field_48552, CustomTornadoParticlesPayload::baseInc,
            class_9135.field_48552, CustomTornadoParticlesPayload::bottomInc,
            class_9135.field_48552, CustomTornadoParticlesPayload::midInc,
            class_9135.field_48552, CustomTornadoParticlesPayload::topInc,
            CustomTornadoParticlesPayload::new);

    /**
     * Lets the networking layer find the codec registered under ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
