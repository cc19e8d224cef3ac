/*
 * Bundles the custom tornado spawning settings as one payload (event type, spawn percent, biome
 * lock and switch type); method_56479 returns ID to tie the record to CODEC.
 */
package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Both ways: when and where custom tornadoes spawn, and the switch type.
 */
public record CustomTornadoSpawningPayload(byte weatherEventType, float spawnPercent, byte biomeLock, byte switchType) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoSpawningPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_spawning"));
    /**
     * Encodes byte, float, byte, byte in this order and decodes them in the same order into the
     * constructor, so a change here has to be made on both sides at once.
     */
    public static final class_9139<class_9129, CustomTornadoSpawningPayload> CODEC = class_9139.method_56905(
            class_9135.field_48548, CustomTornadoSpawningPayload::weatherEventType,
            class_9135.field_48552, CustomTornadoSpawningPayload::spawnPercent,
            class_9135.field_48548, CustomTornadoSpawningPayload::biomeLock,
            class_9135.field_48548, CustomTornadoSpawningPayload::switchType,
            CustomTornadoSpawningPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
