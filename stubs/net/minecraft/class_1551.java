// Stand-in for the host: Minecraft's class_1551 (DrownedEntity): a zombie of the water that walks with its land
// navigation, attacks players only at night or in water, and targets from under water.
package net.minecraft;

public class class_1551 extends class_1642 {
    protected final class_1409 field_7232; // landNavigation
    boolean field_7233; // targetingUnderwater

    public class_1551(class_1299<? extends class_1551> type, class_1937 world) {
        super(type, world);
        field_7232 = new class_1409(this, world);
        field_6189 = field_7232;
    }

    @Override
    protected void method_7208() { // initCustomGoals
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6201.method_6277(5, new class_1394(this, 1.0, 0.001F));
        field_6201.method_6277(7, new class_1379(this, 1.0));
        field_6201.method_6277(1, new class_1379(this, 1.0, 40));
        field_6185.method_6277(3, new class_1400<>(this, class_3988.class, false));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false, (target, world) -> method_7012(target)));
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return super.method_5943(world, difficulty, reason, data); } // initialize

    public boolean method_7012(class_1309 target) { return target != null && (!method_37908().method_8530() || target.method_5799()); } // canDrownedAttackTarget
    public boolean method_7018() { return field_7233 || method_5968() != null && method_5968().method_5799(); } // isTargetingUnderwater

    @Override
    public void method_6091(class_243 input) { // travel
        if (method_5787() && method_5799() && method_7018()) {
            method_5724(0.01F, input);
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(0.9));
        } else super.method_6091(input);
    }
}
