// Stand-in for the host: Minecraft's class_2248 (Block): builds its state manager and default state
// from its properties; every state of every block gets a raw id.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);
    private static final List<class_2680> STATE_IDS = new ArrayList<>();
    private static final java.util.Map<class_2680, Integer> RAW_IDS = new java.util.IdentityHashMap<>();
    protected final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 field_10646; // defaultState

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        // In this stub, raw ids are handed out as each block is constructed, whether or not it is
        // registered, so they follow construction order. Minecraft numbers the states of
        // registered blocks after the blocks are built.
        for (class_2680 s : field_10647.method_11662()) { RAW_IDS.put(s, STATE_IDS.size()); STATE_IDS.add(s); }
        method_9590(field_10647.method_11664());
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return field_46280; }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }
    protected final void method_9590(class_2680 state) { field_10646 = state; }
    public final class_2680 method_9564() { return field_10646; }
    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }
    public class_2680 method_9605(class_1750 ctx) { return method_9564(); } // getPlacementState
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { } // randomDisplayTick
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { } // onPlaced
    public float method_9499() { return field_23155.slipperiness; }
    public float method_9520() { return field_23155.resistance; }
    public boolean method_9538(class_2680 state) { return !state.method_51367() && !state.method_51176(); } // canMobSpawnInside
    @Override public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }

    public static int method_9507(class_2680 state) { return state == null ? 0 : RAW_IDS.getOrDefault(state, 0); }
    public static class_2680 method_9531(int id) { return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : class_2246.field_10124.method_9564(); }
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** Drops the block's item where it stood (the stand-in has no loot tables). */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        class_1792 item = state.method_26204().method_8389();
        if (world.field_9236 || state.method_26215() || item == class_1802.field_8162) return;
        world.method_8649(new class_1542(world, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, new class_1799(item)));
    }

    @Override public String toString() { return "Block{" + (field_23155.registryKey == null ? "?" : field_23155.registryKey.method_29177()) + "}"; }
}
