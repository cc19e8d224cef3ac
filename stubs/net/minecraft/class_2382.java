// Stand-in for the host: Minecraft's class_2382 (Vec3i), an integer vector.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    protected int x, y, z;

    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public double method_10262(class_2382 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public int method_19455(class_2382 o) { return Math.abs(x - o.x) + Math.abs(y - o.y) + Math.abs(z - o.z); }

    @Override public int compareTo(class_2382 o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }
    @Override public boolean equals(Object o) {
        return o instanceof class_2382 p && p.x == x && p.y == y && p.z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * This gives "x, y, z", the same as Minecraft's toShortString; Minecraft's own toString labels
     * each field by name instead.
     */
    @Override public String toString() { return x + ", " + y + ", " + z; }
}
