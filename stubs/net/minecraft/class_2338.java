// Stand-in for the host: Minecraft's class_2338 (BlockPos), an immutable block position.
package net.minecraft;

public class class_2338 {
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56438(
            (pos, buf) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z), buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));
    private final int x, y, z;

    public class_2338(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public static class_2338 method_49638(class_243 v) { return method_49637(v.field_1352, v.field_1351, v.field_1350); }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    @Override public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return x + ", " + y + ", " + z; }
}
