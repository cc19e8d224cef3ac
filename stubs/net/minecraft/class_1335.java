// Stand-in for the host: Minecraft's class_1335 (MoveControl): each tick turns the mob toward the position it was
// told to move to and sets its forward speed (movement speed attribute times the asked speed); jumps up steps.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371; // entity
    private double targetX, targetY, targetZ, speed;
    private boolean moving;

    public class_1335(class_1308 entity) { this.field_6371 = entity; }

    public void method_6239(double x, double y, double z, double speed) { // moveTo
        targetX = x; targetY = y; targetZ = z;
        this.speed = speed;
        moving = true;
    }

    public void method_6240() { // tick
        class_1308 e = field_6371;
        e.method_6100(false);
        if (!moving) { e.method_5930(0.0F); return; }
        moving = false;
        double dx = targetX - e.method_23317(), dy = targetY - e.method_23318(), dz = targetZ - e.method_23321();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) { e.method_5930(0.0F); return; }
        float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0F;
        e.method_36456(e.method_36454() + class_3532.method_15363(class_3532.method_15393(yaw - e.method_36454()), -90.0F, 90.0F));
        e.method_5847(e.method_36454());
        e.method_6125((float) (speed * e.method_45325(class_5134.field_23719)));
        e.method_5930(e.method_6029());
        if (dy > e.method_49476() && dx * dx + dz * dz < Math.max(1.0F, e.method_17681()) || e.field_5976 && dy > 0.0) e.method_6100(true);
    }
}
