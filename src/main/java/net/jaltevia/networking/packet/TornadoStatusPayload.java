package net.jaltevia.networking.packet;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client, every 5 ticks for each tornado: its position, type, strength, cloud height and demon flag
 * (living true). A removal (living false) names the tornado in removedId, or removes them all with killAll.
 */
public record TornadoStatusPayload(boolean living, UUID id, double x, double y, double z, byte type, float strength,
        int height, boolean killAll, UUID removedId, boolean demon) implements class_8710 {
    public static final class_8710.class_9154<TornadoStatusPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("jaltevia", "tornado_status"));
    // 11 fields, more than a tuple codec takes, so the payload writes and reads itself
    public static final class_9139<class_9129, TornadoStatusPayload> CODEC = class_9139.method_56438(TornadoStatusPayload::write, TornadoStatusPayload::new);

    private TornadoStatusPayload(class_9129 buf) {
        this(buf.readBoolean(), buf.method_10790(), buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readByte(), buf.readFloat(), buf.readInt(), buf.readBoolean(), buf.method_10790(), buf.readBoolean());
    }

    private void write(class_9129 buf) {
        buf.writeBoolean(living);
        buf.method_10797(id);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeByte(type);
        buf.writeFloat(strength);
        buf.writeInt(height);
        buf.writeBoolean(killAll);
        buf.method_10797(removedId);
        buf.writeBoolean(demon);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
