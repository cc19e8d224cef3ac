// Stand-in for the host: Minecraft's class_1394 (WanderAroundFarGoal): a wander goal that keeps the chance of
// picking a far spot.
package net.minecraft;

public class class_1394 extends class_1379 {
    protected final float field_6626; // probability

    public class_1394(class_1314 mob, double speed, float probability) {
        super(mob, speed);
        this.field_6626 = probability;
    }
}
