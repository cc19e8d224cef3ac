// Stand-in for the host: Minecraft's class_3965 (BlockHitResult), a trace that hit a block (or missed).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean missed, insideBlock;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) { this(false, pos, side, blockPos, insideBlock); }
    private class_3965(boolean missed, class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.missed = missed; this.side = side; this.blockPos = blockPos; this.insideBlock = insideBlock;
    }

    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) { return new class_3965(true, pos, side, blockPos, false); }

    public class_2338 method_17777() { return blockPos; }
    public class_2350 method_17780() { return side; }
    @Override public class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }

    /** The face of the box that the point lies on. */
    static class_2350 side(class_238 b, class_243 p) {
        // Minecraft's class has no such helper; the face nearest the point wins, and a tie keeps
        // the earlier face.
        double[] d = {p.field_1352 - b.field_1323, b.field_1320 - p.field_1352, p.field_1351 - b.field_1322, b.field_1325 - p.field_1351, p.field_1350 - b.field_1321, b.field_1324 - p.field_1350};
        class_2350[] dirs = {class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};
        int best = 0;
        for (int i = 1; i < 6; i++) if (Math.abs(d[i]) < Math.abs(d[best])) best = i;
        return dirs[best];
    }
}
