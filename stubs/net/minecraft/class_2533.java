// Stand-in for the host: Minecraft's class_2533 (TrapdoorBlock), a hatch that opens and closes.
package net.minecraft;

public class class_2533 extends class_2383 implements class_3737 {
    public static final class_2746 field_11631 = class_2741.field_12537; // OPEN
    public static final class_2754<class_2760> field_11625 = class_2741.field_12518; // HALF

    public class_2533(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11631, false)
                .method_11657(field_11625, class_2760.field_12617).method_11657(class_2741.field_12508, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, field_11631, field_11625, class_2741.field_12508);
    }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only flips OPEN; Minecraft's trapdoor also plays its open or close sound, emits a game
        // event and refuses hand use for trapdoors that only redstone opens.
        world.method_8652(pos, state.method_28493(field_11631), 2);
        return class_1269.field_5812;
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (!state.method_11654(field_11631)) return state.method_11654(field_11625) == class_2760.field_12619 ? method_9541(0, 13, 0, 16, 16, 16) : method_9541(0, 0, 0, 16, 3, 16);
        return switch (state.method_11654(field_11177)) {
            case field_11043 -> method_9541(0, 0, 13, 16, 16, 16);
            case field_11035 -> method_9541(0, 0, 0, 16, 16, 3);
            case field_11039 -> method_9541(13, 0, 0, 16, 16, 16);
            default -> method_9541(0, 0, 0, 3, 16, 16);
        };
    }
}
