// Stand-in for the host: Minecraft's class_2350 (Direction), with its axis.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final class_2382 vector;

    class_2350(int dx, int dy, int dz) { vector = new class_2382(dx, dy, dz); }

    public int method_10148() { return vector.x; }
    public int method_10164() { return vector.y; }
    public int method_10165() { return vector.z; }
    public class_2382 method_62675() { return vector; }
    public class_243 method_62676() { return new class_243(vector.x, vector.y, vector.z); }
    public int method_10146() { return ordinal(); }
    public static class_2350 method_10143(int id) { return values()[Math.floorMod(id, 6)]; }
    /** Horizontal index: south 0, west 1, north 2, east 3. */
    public static class_2350 method_10139(int i) {
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.floorMod(i, 4)];
    }

    @Override public String toString() { return new String[]{"down", "up", "north", "south", "west", "east"}[ordinal()]; }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public class_2351 method_10166() { return vector.x != 0 ? class_2351.field_11048 : vector.y != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    /** The direction nearest to the vector. */
    public static class_2350 method_10147(float x, float y, float z) {
        // Because the search starts below every possible dot product, a zero vector gives
        // field_11033 (down, first in order) here. Minecraft starts at Float.MIN_VALUE and returns
        // field_11043 (north) for a zero vector.
        class_2350 best = field_11043;
        float max = Float.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            float dot = x * d.vector.x + y * d.vector.y + z * d.vector.z;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }

    // Axis
    public enum class_2351 {
        field_11048, field_11052, field_11051;

        @Override public String toString() { return new String[]{"x", "y", "z"}[ordinal()]; }
    }
}
