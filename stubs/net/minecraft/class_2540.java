// Stand-in for the host: Minecraft's class_2540 (PacketByteBuf), a byte buffer over a netty ByteBuf.
// Only the reads and writes that the codecs call.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.joml.Vector3f;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) { this.parent = parent; }

    public boolean readBoolean() { return parent.readBoolean(); }
    public byte readByte() { return parent.readByte(); }
    public short readShort() { return parent.readShort(); }
    public int readInt() { return parent.readInt(); }
    public float readFloat() { return parent.readFloat(); }
    public double readDouble() { return parent.readDouble(); }
    public class_2540 writeBoolean(boolean value) { parent.writeBoolean(value); return this; }
    public class_2540 writeByte(int value) { parent.writeByte(value); return this; }
    public class_2540 writeShort(int value) { parent.writeShort(value); return this; }
    public class_2540 writeInt(int value) { parent.writeInt(value); return this; }
    public class_2540 writeFloat(float value) { parent.writeFloat(value); return this; }
    public class_2540 writeDouble(double value) { parent.writeDouble(value); return this; }

    public UUID method_10790() { return new UUID(parent.readLong(), parent.readLong()); }
    public class_2540 method_10797(UUID id) {
        parent.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits());
        return this;
    }

    // A string is its UTF-8 length, then its bytes
    public String method_19772() {
        byte[] bytes = new byte[parent.readInt()];
        parent.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length goes out as a four-byte int, whereas Minecraft's PacketByteBuf writes a
        // VarInt length and enforces a maximum, so the two formats do not read each other.
        parent.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public Vector3f method_49069() { return new Vector3f(readFloat(), readFloat(), readFloat()); }
    public void method_49068(Vector3f v) { writeFloat(v.x).writeFloat(v.y).writeFloat(v.z); }
}
