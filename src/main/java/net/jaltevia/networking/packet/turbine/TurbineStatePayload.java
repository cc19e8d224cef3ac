package net.jaltevia.networking.packet.turbine;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client to server: the state the turbine at pos switches to. 0 to 2 turn it on with that range, anything
 * else turns it off.
 */
public record TurbineStatePayload(byte state, class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<TurbineStatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "turbine_state"));
    public static final class_9139<class_9129, TurbineStatePayload> CODEC = class_9139.method_56435(
            class_9135.field_48548, TurbineStatePayload::state,
            class_2338.field_48404, TurbineStatePayload::pos,
            TurbineStatePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
