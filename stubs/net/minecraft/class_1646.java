// Stand-in for the host: Minecraft's class_1646 (VillagerEntity); its brain keeps the current activity.
package net.minecraft;

public class class_1646 extends class_3988 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5958(class_3218 world) { super.method_5958(world); } // mobTick
}
