package net.jaltevia.networking.packet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client. With world true it carries the wind state. With world false it plays a sound at vol and
 * pitch on the entity named in soundData as {@code "<sound name>:<entity id>"}.
 */
public record WindStatusPayload(boolean world, float vol, float pitch, float angle, float strength, boolean windy,
        boolean gusty, String soundData, boolean gale, short galeTicks, boolean ghastly) implements class_8710 {
    public static final class_8710.class_9154<WindStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "wind_status"));
    // 11 fields, more than a tuple codec takes, so the payload writes and reads itself
    public static final class_9139<class_9129, WindStatusPayload> CODEC = class_9139.method_56438(WindStatusPayload::write, WindStatusPayload::new);

    private WindStatusPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean(),
                buf.readBoolean(), buf.method_19772(), buf.readBoolean(), buf.readShort(), buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.writeBoolean(world);
        buf.writeFloat(vol);
        buf.writeFloat(pitch);
        buf.writeFloat(angle);
        buf.writeFloat(strength);
        buf.writeBoolean(windy);
        buf.writeBoolean(gusty);
        buf.method_10814(soundData);
        buf.writeBoolean(gale);
        buf.writeShort(galeTicks);
        buf.writeBoolean(ghastly);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
