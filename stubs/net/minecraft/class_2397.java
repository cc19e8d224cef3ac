// Stand-in for the host: Minecraft's class_2397 (LeavesBlock).
package net.minecraft;

public class class_2397 extends class_2248 implements class_3737 {
    public static final class_2746 field_11200 = class_2741.field_12514; // PERSISTENT

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11200, false).method_11657(class_2741.field_12508, false));
    }

    /**
     * Only PERSISTENT and WATERLOGGED are declared here; Minecraft's leaves also carry a DISTANCE
     * property, which this stub lacks.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11200, class_2741.field_12508); }

    /** Drips water below when it rains on the leaves. */
    @Override public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (world.method_8520(pos.method_10084()) && random.method_43048(15) == 1 && !world.method_8320(pos.method_10074()).method_51367())
            world.method_8406(class_2398.field_11232, pos.x + random.method_43058(), pos.y - 0.05, pos.z + random.method_43058(), 0, 0, 0);
    }
}
