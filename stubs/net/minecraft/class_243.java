// Stand-in for the host: Minecraft's class_243 (Vec3d), an immutable vector.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_9139<class_2540, class_243> field_52694 = class_9139.method_56438(
            (v, buf) -> buf.writeDouble(v.field_1352).writeDouble(v.field_1351).writeDouble(v.field_1350), buf -> new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public static class_243 method_24953(class_2382 p) { return new class_243(p.x + 0.5, p.y + 0.5, p.z + 0.5); }
    public static class_243 method_24955(class_2382 p) { return new class_243(p.x + 0.5, p.y, p.z + 0.5); }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }
    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    public class_243 method_1021(double f) { return method_18805(f, f, f); }
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public double method_1033() { return Math.sqrt(method_1027()); }
    public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
    public double method_1028(double x, double y, double z) {
        double dx = field_1352 - x, dy = field_1351 - y, dz = field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public class_243 method_35590(class_243 to, double d) {
        return new class_243(class_3532.method_16436(d, field_1352, to.field_1352), class_3532.method_16436(d, field_1351, to.field_1351), class_3532.method_16436(d, field_1350, to.field_1350));
    }
    public double method_1025(class_243 v) { return v.method_1020(this).method_1027(); }
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }
    public class_243 method_1029() { double l = method_1033(); return l < 1.0E-4 ? field_1353 : method_1021(1 / l); }

    @Override public double method_10216() { return field_1352; }
    @Override public double method_10214() { return field_1351; }
    @Override public double method_10215() { return field_1350; }

    /**
     * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself here, whereas Minecraft's
     * Vec3d compares each coordinate with Double.compare.
     */
    @Override public boolean equals(Object o) {
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }
    @Override public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
