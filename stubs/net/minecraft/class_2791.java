// Stand-in for the host: Minecraft's class_2791 (Chunk), a 16x16 column of a world; the stand-in's chunks
// are views that read their world.
package net.minecraft;

public abstract class class_2791 implements class_1922 {
    protected final class_1937 world;
    protected final class_1923 field_34538; // pos

    protected class_2791(class_1937 world, class_1923 pos) { this.world = world; field_34538 = pos; }

    public class_1923 method_12004() { return field_34538; } // getPos
    /** The y of the column's top block (for the heightmap type) at the chunk-local x, z. */
    public int method_12005(class_2902.class_2903 type, int x, int z) { return world.method_8624(type, field_34538.method_8326() + (x & 15), field_34538.method_8328() + (z & 15)) - 1; }
    /** Structures are never generated here. */
    public boolean method_38871() { return false; } // hasStructureReferences

    @Override public class_2680 method_8320(class_2338 pos) { return world.method_8320(pos); }
    @Override public class_3610 method_8316(class_2338 pos) { return world.method_8316(pos); }
    @Override public class_2586 method_8321(class_2338 pos) { return world.method_8321(pos); }
    @Override public int method_31607() { return world.method_31607(); }
    @Override public int method_31605() { return world.method_31605(); }
}
