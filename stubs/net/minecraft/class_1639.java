// Stand-in for the host: Minecraft's class_1639 (WitherSkeletonEntity).
package net.minecraft;

public class class_1639 extends class_1547 {
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5959() { super.method_5959(); } // initGoals
}
