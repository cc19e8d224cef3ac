// Stand-in for the host: Minecraft's class_1547 (AbstractSkeletonEntity).
package net.minecraft;

/**
 * Gives only melee, far wandering and player targeting, while Minecraft's skeletons also shoot
 * bows and avoid wolves and sunlight.
 */
public abstract class class_1547 extends class_1588 {
    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5959() { // initGoals
        field_6201.method_6277(4, new class_1366(this, 1.0, false));
        field_6201.method_6277(5, new class_1394(this, 1.0, 0.001F));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
