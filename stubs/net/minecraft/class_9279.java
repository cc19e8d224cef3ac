// Stand-in for the host: Minecraft's class_9279 (NbtComponent), an item component holding a copy of an NBT compound.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9279 {
    public static final Codec<class_9279> field_49303 = new Codec<>(); // CODEC
    // PACKET_CODEC: the compound's numbers, strings and compounds, each after its name and a type letter
    public static final class_9139<class_2540, class_9279> field_49305 = class_9139.method_56438(
            (component, buf) -> write(buf, component.nbt), buf -> new class_9279(read(buf)));

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10707()); } // of


    /**
     * Minecraft sends the whole compound as binary NBT; here every number travels as a double, so
     * a long beyond 2^53 comes back rounded, and a list, array or other tag type throws instead of
     * being sent.
     */
    private static void write(class_2540 buf, class_2487 nbt) {
        buf.writeInt(nbt.method_10541().size());
        for (String key : nbt.method_10541()) {
            Object v = nbt.getRaw(key);
            buf.method_10814(key);
            if (v instanceof class_2487 c) { buf.method_10814("c"); write(buf, c); }
            else if (v instanceof String s) { buf.method_10814("s"); buf.method_10814(s); }
            else if (v instanceof Number n) { buf.method_10814(v.getClass().getSimpleName()); buf.writeDouble(n.doubleValue()); }
            else throw new IllegalArgumentException("Cannot send " + v);
        }
    }

    private static class_2487 read(class_2540 buf) {
        class_2487 nbt = new class_2487();
        for (int i = buf.readInt(); i > 0; i--) {
            String key = buf.method_19772(), type = buf.method_19772();
            switch (type) {
                case "c" -> nbt.method_10566(key, read(buf));
                case "s" -> nbt.method_10582(key, buf.method_19772());
                case "Byte" -> nbt.method_10567(key, (byte) buf.readDouble());
                case "Short" -> nbt.method_10575(key, (short) buf.readDouble());
                case "Integer" -> nbt.method_10569(key, (int) buf.readDouble());
                case "Long" -> nbt.method_10544(key, (long) buf.readDouble());
                case "Float" -> nbt.method_10548(key, (float) buf.readDouble());
                default -> nbt.method_10549(key, buf.readDouble());
            }
        }
        return nbt;
    }

    @Override public boolean equals(Object o) { return o instanceof class_9279 c && c.nbt.equals(nbt); }
    @Override public int hashCode() { return nbt.hashCode(); }
    @Override public String toString() { return nbt.toString(); }
}
