// Stand-in for the host: Minecraft's class_8836 (VehicleEntity).
package net.minecraft;

public abstract class class_8836 extends class_1297 {
    protected class_8836(class_1299<?> type, class_1937 world) { super(type, world); }
}
