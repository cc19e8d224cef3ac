// Stand-in for the host: Minecraft's class_1408 (EntityNavigation): walks its mob straight toward a target position
// through the mob's MoveControl, and gives up when it arrives or stops getting closer.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 field_6684; // entity
    protected final class_8 field_6678 = new class_8(); // nodeMaker
    private class_243 target;
    private double speed, bestDistance;
    private int stuckTicks;

    protected class_1408(class_1308 entity, class_1937 world) { this.field_6684 = entity; }

    public boolean method_6337(double x, double y, double z, double speed) { // startMovingTo
        target = new class_243(x, y, z);
        this.speed = speed;
        bestDistance = Double.MAX_VALUE;
        stuckTicks = 0;
        return true;
    }
    public boolean method_6335(class_1297 e, double speed) { return method_6337(e.method_23317(), e.method_23318(), e.method_23321(), speed); } // startMovingTo
    public void method_6340() { target = null; } // stop
    public boolean method_6357() { return target == null; } // isIdle
    public class_8 method_6342() { return field_6678; } // getNodeMaker

    public void method_6360() { // tick
        if (target == null) return;
        class_243 p = field_6684.method_19538();
        double dx = target.field_1352 - p.field_1352, dz = target.field_1350 - p.field_1350, d = dx * dx + dz * dz;
        if (d < 0.25 && Math.abs(target.field_1351 - p.field_1351) < 1.5) { method_6340(); return; }
        if (d < bestDistance - 0.01) { bestDistance = d; stuckTicks = 0; } else if (++stuckTicks > 60) { method_6340(); return; }
        field_6684.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
    }
}
