// Stand-in for the host: Minecraft's class_238 (Box), an immutable axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324; // minX minY minZ maxX maxY maxZ

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }
    public class_238(class_2338 p) { this(p.x, p.y, p.z, p.x + 1, p.y + 1, p.z + 1); }
    public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }

    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    public class_238 method_996(class_2338 p) { return method_989(p.x, p.y, p.z); }
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    public class_238 method_1014(double d) { return method_1009(d, d, d); }
    public class_238 method_1011(double d) { return method_1009(-d, -d, -d); }
    /** Grows the box on the side the vector points to. */
    public class_238 method_1012(double x, double y, double z) {
        return new class_238(field_1323 + Math.min(x, 0), field_1322 + Math.min(y, 0), field_1321 + Math.min(z, 0),
                field_1320 + Math.max(x, 0), field_1325 + Math.max(y, 0), field_1324 + Math.max(z, 0));
    }
    public class_238 method_35575(double y) { return new class_238(field_1323, y, field_1321, field_1320, field_1325, field_1324); }
    public class_238 method_35578(double y) { return new class_238(field_1323, field_1322, field_1321, field_1320, y, field_1324); }
    public boolean method_1003(double x1, double y1, double z1, double x2, double y2, double z2) {
        return field_1323 < x2 && field_1320 > x1 && field_1322 < y2 && field_1325 > y1 && field_1321 < z2 && field_1324 > z1;
    }
    public boolean method_994(class_238 b) { return method_1003(b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324); }
    public boolean method_1008(double x, double y, double z) {
        return x >= field_1323 && x < field_1320 && y >= field_1322 && y < field_1325 && z >= field_1321 && z < field_1324;
    }
    public boolean method_1006(class_243 v) { return method_1008(v.field_1352, v.field_1351, v.field_1350); }
    public double method_17939() { return field_1320 - field_1323; }
    public double method_17940() { return field_1325 - field_1322; }
    public double method_17941() { return field_1324 - field_1321; }
    public double method_990(class_2350.class_2351 a) { return a == class_2350.class_2351.field_11048 ? field_1320 : a == class_2350.class_2351.field_11052 ? field_1325 : field_1324; }

    /** Where the segment from a to b first enters the box, if it does. */
    public java.util.Optional<class_243> method_992(class_243 a, class_243 b) {
        // A segment that starts inside the box gives its start point here, because t0 stays 0;
        // Minecraft tests only the faces the segment enters through, so it gives empty. Example:
        // unit box, a = (0.5, 0.5, 0.5), b = (2, 0.5, 0.5). On x, d = 1.5, u = -1/3 and v = 1/3,
        // so t0 stays 0, t1 becomes 1/3, and the result is a.
        double t0 = 0, t1 = 1;
        double[] s = {a.field_1352, a.field_1351, a.field_1350}, d = {b.field_1352 - s[0], b.field_1351 - s[1], b.field_1350 - s[2]};
        double[] lo = {field_1323, field_1322, field_1321}, hi = {field_1320, field_1325, field_1324};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) { if (s[i] < lo[i] || s[i] > hi[i]) return java.util.Optional.empty(); continue; }
            double u = (lo[i] - s[i]) / d[i], v = (hi[i] - s[i]) / d[i];
            t0 = Math.max(t0, Math.min(u, v)); t1 = Math.min(t1, Math.max(u, v));
            if (t0 > t1) return java.util.Optional.empty();
        }
        return java.util.Optional.of(new class_243(s[0] + d[0] * t0, s[1] + d[1] * t0, s[2] + d[2] * t0));
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_238 b && b.field_1323 == field_1323 && b.field_1322 == field_1322 && b.field_1321 == field_1321
                && b.field_1320 == field_1320 && b.field_1325 == field_1325 && b.field_1324 == field_1324;
    }
    @Override public int hashCode() { return java.util.Objects.hash(field_1323, field_1322, field_1321, field_1320, field_1325, field_1324); }
    @Override public String toString() { return "Box[" + field_1323 + ", " + field_1322 + ", " + field_1321 + " -> " + field_1320 + ", " + field_1325 + ", " + field_1324 + "]"; }
}
