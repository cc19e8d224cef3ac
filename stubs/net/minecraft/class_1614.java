// Stand-in for the host: Minecraft's class_1614 (SilverfishEntity): goes for its target.
package net.minecraft;

public class class_1614 extends class_1588 {
    public class_1614(class_1299<? extends class_1614> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5959() { // initGoals
        field_6201.method_6277(1, new class_1347(this));
        field_6201.method_6277(4, new class_1366(this, 1.0, false));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
