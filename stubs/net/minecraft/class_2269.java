// Stand-in for the host: Minecraft's class_2269 (ButtonBlock): pressed, it powers its neighbours for a
// few ticks, then its scheduled tick releases it.
package net.minecraft;

public class class_2269 extends class_2341 {
    public static final class_2746 field_10729 = class_2741.field_12484; // POWERED
    private final int pressTicks;

    public class_2269(int pressTicks, class_4970.class_2251 settings) {
        super(settings);
        this.pressTicks = pressTicks;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10729, false));
    }

    /**
     * Only FACING and POWERED exist here; Minecraft's button also has FACE, which places it on the
     * floor, a wall or the ceiling.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_10729); }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(field_10729)) return class_1269.field_21466;
        method_21845(state, world, pos, player);
        return class_1269.field_5812;
    }

    public void method_21845(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) { // powerOn
        world.method_8652(pos, state.method_11657(field_10729, true), 3);
        world.method_64310(pos, this, pressTicks);
    }

    @Override protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(field_10729)) world.method_8652(pos, state.method_11657(field_10729, false), 3);
    }
    @Override protected boolean method_9506(class_2680 state) { return true; }
    @Override protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return state.method_11654(field_10729) ? 15 : 0; }
}
