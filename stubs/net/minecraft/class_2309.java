// Stand-in for the host: Minecraft's class_2309 (DaylightDetectorBlock): its block entity's ticker
// reads the sky light and sets POWER.
package net.minecraft;

public class class_2309 extends class_2237 {
    public static final class_2758 field_10897 = class_2741.field_12511; // POWER
    public static final class_2746 field_10899 = class_2741.field_12501; // INVERTED

    public class_2309(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10897, 0).method_11657(field_10899, false));
    }

    /**
     * No use handler is overridden, so INVERTED never changes in this stub; in Minecraft,
     * right-clicking the detector flips INVERTED and recomputes its power at once.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10897, field_10899); }
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 6, 16); }
    @Override protected boolean method_9506(class_2680 state) { return true; }
    @Override protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return state.method_11654(field_10897); }

    private static void updateState(class_2680 state, class_1937 world, class_2338 pos) {
        int level = world.method_8314(class_1944.field_9284, pos) - world.method_8594();
        float angle = world.method_8442(1.0F);
        if (state.method_11654(field_10899)) level = 15 - level;
        else if (level > 0) {
            angle += ((angle < (float) Math.PI ? 0.0F : (float) Math.PI * 2) - angle) * 0.2F;
            level = Math.round(level * class_3532.method_15362(angle));
        }
        level = class_3532.method_15340(level, 0, 15);
        if (state.method_11654(field_10897) != level) world.method_8652(pos, state.method_11657(field_10897, level), 3);
    }

    private static void method_31642(class_1937 world, class_2338 pos, class_2680 state, class_2603 blockEntity) { // tick
        if (world.method_8510() % 20L == 0L) updateState(state, world, pos);
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2603(pos, state); }
    @Override public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return !world.field_9236 && world.method_8597().comp_642() ? method_31618(type, class_2591.field_11900, class_2309::method_31642) : null;
    }
}
