// Stand-in for the host: Minecraft's class_2323 (DoorBlock), two halves that open and close together.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2746 field_10945 = class_2741.field_12537; // OPEN
    public static final class_2754<class_2756> field_10946 = class_2741.field_12533; // HALF

    public class_2323(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(field_10946, class_2756.field_12607).method_11657(field_10945, false));
    }

    /**
     * Only FACING, HALF and OPEN exist here; Minecraft's door also has HINGE and POWERED.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2383.field_11177, field_10946, field_10945); }

    /** Places the upper half above the lower one. */
    @Override public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10084(), state.method_11657(field_10946, class_2756.field_12609), 3);
    }

    public void method_10033(class_1297 entity, class_1937 world, class_2680 state, class_2338 pos, boolean open) { // setOpen
        if (state.method_27852(this) && state.method_11654(field_10945) != open) world.method_8652(pos, state.method_11657(field_10945, open), 10);
    }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Any use toggles OPEN in this stub; Minecraft refuses hand use for doors whose set
        // forbids it, such as iron doors, and plays a sound.
        world.method_8652(pos, state.method_28493(field_10945), 10);
        return class_1269.field_5812;
    }

    /** Follows the other half, and goes when it is gone. */
    @Override protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
            class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        boolean lower = state.method_11654(field_10946) == class_2756.field_12607;
        if (direction != (lower ? class_2350.field_11036 : class_2350.field_11033)) return state;
        return neighborState.method_27852(this) && neighborState.method_11654(field_10946) != state.method_11654(field_10946)
                ? state.method_11657(field_10945, neighborState.method_11654(field_10945)) : class_2246.field_10124.method_9564();
    }
}
