// Stand-in for the host: Minecraft's class_1750 (ItemPlacementContext): the clicked block if it can be replaced,
// else the block next to the clicked side.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
        class_2338 clicked = context.method_8037();
        this.placementPos = context.method_8045().method_8320(clicked).method_45474() ? clicked : clicked.method_10093(context.method_8038());
    }

    @Override public class_2338 method_8037() { return placementPos; }

    public boolean method_7716() { return method_8045().method_8320(placementPos).method_45474(); } // canPlace

    // getPlayerLookDirection: the direction the player looks along most (north without a player)
    public class_2350 method_7715() {
        if (method_8036() == null) return class_2350.field_11043;
        class_243 look = method_8036().method_5720();
        return class_2350.method_10147((float) look.field_1352, (float) look.field_1351, (float) look.field_1350);
    }
}
