// Stand-in for the host: Minecraft's class_9135 (PacketCodecs), the ready-made codecs in use.
package net.minecraft;

/**
 * These codecs take this stub's class_2540 buffer, whereas Minecraft types its matching ready-made
 * codecs on Netty's ByteBuf.
 */
public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = class_9139.method_56438((v, buf) -> buf.writeBoolean(v), class_2540::readBoolean);
    class_9139<class_2540, Byte> field_48548 = class_9139.method_56438((v, buf) -> buf.writeByte(v), class_2540::readByte);
    class_9139<class_2540, Short> field_48549 = class_9139.method_56438((v, buf) -> buf.writeShort(v), class_2540::readShort);
    class_9139<class_2540, Integer> field_49675 = class_9139.method_56438((v, buf) -> buf.writeInt(v), class_2540::readInt);
    class_9139<class_2540, Float> field_48552 = class_9139.method_56438((v, buf) -> buf.writeFloat(v), class_2540::readFloat);
    class_9139<class_2540, Double> field_48553 = class_9139.method_56438((v, buf) -> buf.writeDouble(v), class_2540::readDouble);
}
