// Stand-in for the host: Minecraft's class_3922 (CampfireBlock); the stand-in's campfire does not cook, and has no block
// entity: its display tick makes the smoke that the real one's block entity makes in its client tick.
package net.minecraft;

public class class_3922 extends class_2248 implements class_3737 {
    public static final class_2746 field_17352 = class_2741.field_12548; // LIT

    public class_3922(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_17352, true).method_11657(class_2741.field_17394, false).method_11657(class_2741.field_12508, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_17352, class_2741.field_17394, class_2741.field_12508); }
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 7, 16); }

    /** Lit, it smokes: slow smoke rising from above its middle. */
    @Override public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { // randomDisplayTick
        if (state.method_11654(field_17352))
            world.method_8406(class_2398.field_17430, pos.x + 0.25 + random.method_43058() / 2, pos.y + 0.5, pos.z + 0.25 + random.method_43058() / 2, 0, 0.07, 0);
    }

    public static boolean method_23896(class_2680 state) { return state.method_26204() instanceof class_3922 && state.method_11654(field_17352); } // isLitCampfire
}
