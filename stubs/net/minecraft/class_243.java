// Stand-in for the host: Minecraft's class_243 (Vec3d), an immutable vector.
package net.minecraft;

public class class_243 {
    public static final class_9139<class_2540, class_243> field_52694 = class_9139.method_56438(
            (v, buf) -> buf.writeDouble(v.field_1352).writeDouble(v.field_1351).writeDouble(v.field_1350), buf -> new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public double method_10216() { return field_1352; }
    public double method_10214() { return field_1351; }
    public double method_10215() { return field_1350; }

    @Override public boolean equals(Object o) {
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }
    @Override public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
