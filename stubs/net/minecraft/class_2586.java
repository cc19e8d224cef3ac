// Stand-in for the host: Minecraft's class_2586 (BlockEntity): the extra data of one block, kept by
// the world at its position.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863; // world
    protected final class_2338 field_11867; // pos
    private class_2680 cachedState;
    protected boolean field_11865; // removed

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_1937 method_10997() { return field_11863; }
    public void method_31662(class_1937 world) { field_11863 = world; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { cachedState = state; }
    public class_2591<?> method_11017() { return type; }
    public boolean method_11015() { return field_11865; }
    public void method_11012() { field_11865 = true; }
    /** Nothing is saved in the stand-in, so there is nothing to mark. */
    public void method_5431() { }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { } // readNbt
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { } // writeNbt
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); } // toInitialChunkDataNbt
    public class_2596<class_2602> method_38235() { return null; } // toUpdatePacket
}
