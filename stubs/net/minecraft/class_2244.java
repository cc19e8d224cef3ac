// Stand-in for the host: Minecraft's class_2244 (BedBlock): used at night the player lies down; the
// server world skips the night once every player has slept long enough.
package net.minecraft;

public class class_2244 extends class_2383 {
    public static final class_2746 field_9968 = class_2741.field_12528; // OCCUPIED
    public static final class_2754<class_2742> field_9967 = class_2741.field_12483; // PART

    public class_2244(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_9967, class_2742.field_12557).method_11657(field_9968, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_9967, field_9968); }

    public static boolean method_27352(class_1937 world) { return world.method_8597().comp_642(); } // isBedWorking

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        if (world.method_8530()) player.method_7353(class_2561.method_43470("You can sleep only at night"), true);
        else if (!player.method_6113()) player.method_18403(pos);
        return class_1269.field_52422;
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 9, 16); }
}
