// Stand-in for the host: Minecraft's class_1747 (BlockItem): placing it puts its block where the player clicked.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }


    @Override public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); } // useOnBlock

    // place: the block's placement state goes in the free spot, and one item is used up
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5811;
        class_2680 state = block.method_9605(context);
        if (state == null || !context.method_8045().method_8501(context.method_8037(), state)) return class_1269.field_5811;
        class_3414 sound = state.method_26231().method_10598();
        context.method_8045().method_45445(null, context.method_8037(), sound, class_3419.field_15245, 1.0F, 0.8F);
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
