/*
 * Carries a tornado's entity id, volume and pitch as floats, and two flags: whether it is a tear
 * rather than a wind sound, and whether the listener is within sound distance. All five go out as
 * one five-field tuple.
 */
package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: a tear or wind sound of the tornado with entity id. tooClose is true within the
 * tornado's sound distance.
 */
public record TornadoDirectionalWindSoundPayload(int id, float vol, float pitch, boolean tear, boolean tooClose) implements class_8710 {
    /**
     * Identifier under which both sides register this payload.
     */
    public static final class_8710.class_9154<TornadoDirectionalWindSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "tornado_directional_wind_sound"));
    /**
     * Order: int id, vol, pitch, tear, tooClose. vol and pitch share one codec, and so do the two
     * flags, so a swapped pair still decodes and only shows up as the wrong sound.
     */
    public static final class_9139<class_9129, TornadoDirectionalWindSoundPayload> CODEC = class_9139.method_56906(
            class_9135.field_49675, TornadoDirectionalWindSoundPayload::id,
            class_9135.field_48552, TornadoDirectionalWindSoundPayload::vol,
            class_9135.field_48552, TornadoDirectionalWindSoundPayload::pitch,
            class_9135.field_48547, TornadoDirectionalWindSoundPayload::tear,
            class_9135.field_48547, TornadoDirectionalWindSoundPayload::tooClose,
            TornadoDirectionalWindSoundPayload::new);

    /**
     * Lets the networking layer find the codec registered under ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
