/*
 * Packs a custom tornado's five funnel-shape values into one payload; method_56479 hands back ID
 * so both ends pair the record with CODEC.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Both ways: the custom tornado's funnel shape.
 */
public record CustomTornadoShapePayload(byte particleRadius, short funnelWidth, byte pointedness, float tightening,
        float scaling) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoShapePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_shape"));
    /**
     * Writes the components in this order at their record widths (byte, short, byte, float, float)
     * and reads them back in the same order into the constructor, so reordering one breaks
     * decoding on the other side.
     */
    public static final class_9139<class_9129, CustomTornadoShapePayload> CODEC = class_9139.method_56906(
            class_9135.field_48548, CustomTornadoShapePayload::particleRadius,
            class_9135.field_48549, CustomTornadoShapePayload::funnelWidth,
            class_9135.field_48548, CustomTornadoShapePayload::pointedness,
            class_9135.field_48552, CustomTornadoShapePayload::tightening,
            class_9135.field_48552, CustomTornadoShapePayload::scaling,
            CustomTornadoShapePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
