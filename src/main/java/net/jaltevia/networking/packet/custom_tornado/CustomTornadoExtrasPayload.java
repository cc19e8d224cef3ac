package net.jaltevia.networking.packet.custom_tornado;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.joml.Vector3f;

/**
 * Both ways: the custom tornado's extra particles, clouds, colours (getColorsAround takes the surrounding
 * colour), sound distance and passive sound.
 */
public record CustomTornadoExtrasPayload(short particleInterval, byte particleDistance, boolean clouds, boolean color,
        boolean cloudColor, Vector3f colors, boolean getColorsAround, int soundDist, byte passiveSound) implements class_8710 {
    public static final class_8710.class_9154<CustomTornadoExtrasPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "custom_tornado_extras"));
    // 9 fields, more than a tuple codec takes, so the payload writes and reads itself
    public static final class_9139<class_9129, CustomTornadoExtrasPayload> CODEC = class_9139.method_56438(CustomTornadoExtrasPayload::write, CustomTornadoExtrasPayload::new);

    private CustomTornadoExtrasPayload(class_9129 buf) {
        this(buf.readShort(), buf.readByte(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(),
                buf.method_49069(), buf.readBoolean(), buf.readInt(), buf.readByte());
    }

    private void write(class_9129 buf) {
        buf.writeShort(particleInterval);
        buf.writeByte(particleDistance);
        buf.writeBoolean(clouds);
        buf.writeBoolean(color);
        buf.writeBoolean(cloudColor);
        buf.method_49068(colors);
        buf.writeBoolean(getColorsAround);
        buf.writeInt(soundDist);
        buf.writeByte(passiveSound);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
