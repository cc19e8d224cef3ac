// Stand-in for the host: Minecraft's class_2338 (BlockPos), an immutable block position, and its
// mutable form.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_2338 extends class_2382 {
    /**
     * This codec writes the position as three ints; Minecraft's codec packs it into one long.
     */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56438(
            (pos, buf) -> buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z), buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }
    /**
     * This always makes a new copy; in Minecraft an immutable position returns itself, and only
     * the mutable form copies.
     */
    public class_2338 method_10062() { return new class_2338(x, y, z); }
    public class_2339 method_25503() { return new class_2339(x, y, z); }

    /** Every position of the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // This stub builds a full list of fresh immutable positions. Minecraft's version yields
        // them lazily, reusing one mutable position for every step, so callers there must copy any
        // position they keep.
        List<class_2338> list = new ArrayList<>();
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++) list.add(new class_2338(i, j, k));
        return list;
    }
    /** The box around the centre, nearest positions first. */
    public static Iterable<class_2338> method_25996(class_2338 c, int rx, int ry, int rz) {
        List<class_2338> list = (List<class_2338>) method_10097(c.method_10069(-rx, -ry, -rz), c.method_10069(rx, ry, rz));
        list.sort(Comparator.comparingInt(p -> Math.abs(p.x - c.x) + Math.abs(p.y - c.y) + Math.abs(p.z - c.z)));
        return list;
    }
    public static Iterable<class_2338> method_27156(class_5819 r, int n, int x0, int y0, int z0, int x1, int y1, int z1) {
        List<class_2338> list = new ArrayList<>();
        for (int i = 0; i < n; i++)
            list.add(new class_2338(x0 + r.method_43048(x1 - x0 + 1), y0 + r.method_43048(y1 - y0 + 1), z0 + r.method_43048(z1 - z0 + 1)));
        return list;
    }
    public static Iterable<class_2338> method_34848(class_5819 r, int n, class_2338 c, int d) {
        return method_27156(r, n, c.x - d, c.y - d, c.z - d, c.x + d, c.y + d, c.z + d);
    }

    // MutableBlockPos
    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }

        public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public class_2339 method_33097(int x) { this.x = x; return this; }
        public class_2339 method_33098(int y) { this.y = y; return this; }
        public class_2339 method_33099(int z) { this.z = z; return this; }
    }
}
