// Stand-in for the host: Minecraft's class_1409 (MobNavigation), the walking navigation.
package net.minecraft;

public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) { super(entity, world); }

    public void method_6363(boolean canPathThroughDoors) { field_6678.method_20(canPathThroughDoors); } // setCanPathThroughDoors
}
