// Stand-in for the host: Minecraft's class_1613 (SkeletonEntity).
package net.minecraft;

public class class_1613 extends class_1547 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) { super(type, world); }
}
