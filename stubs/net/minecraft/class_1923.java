// Stand-in for the host: Minecraft's class_1923 (ChunkPos), a 16x16 column position.
package net.minecraft;

/**
 * Packs a chunk's x and z into one long, x in the low 32 bits, and unpacks them again.
 */
public class class_1923 {
    public final int field_9181, field_9180; // x, z

    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(long packed) { this(method_8325(packed), method_8332(packed)); }
    public class_1923(class_2338 p) { this(p.x >> 4, p.z >> 4); }

    public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
    public static int method_8325(long packed) { return (int) (packed & 0xFFFFFFFFL); }
    public static int method_8332(long packed) { return (int) (packed >>> 32 & 0xFFFFFFFFL); }
    public long method_8324() { return method_8331(field_9181, field_9180); }

    public int method_8326() { return field_9181 << 4; }
    public int method_8328() { return field_9180 << 4; }
    public class_2338 method_8323() { return new class_2338(method_8326(), 0, method_8328()); }
    public class_2338 method_33943(int y) { return new class_2338(method_8326() + 8, y, method_8328() + 8); }

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
