// Stand-in for the host: Minecraft's class_1308 (MobEntity): goals and targets run each server tick, navigation,
// move and body control, a target, left-handedness, persistence, ambient sounds and despawning.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(); // goalSelector
    protected final class_1355 field_6185 = new class_1355(); // targetSelector
    protected class_1335 field_6207; // moveControl
    protected class_1408 field_6189; // navigation
    private final class_1330 field_6188; // bodyControl
    private class_1309 field_6199; // target
    private boolean field_6200; // persistent
    private boolean leftHanded;
    private int field_6191; // ambientSoundChance

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        field_6207 = new class_1335(this);
        field_6189 = method_5965(world);
        field_6188 = method_5963();
        if (world != null && !world.method_8608()) method_5959();
    }

    public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0); } // createMobAttributes

    protected void method_5959() { } // initGoals
    protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); } // createNavigation
    protected class_1330 method_5963() { return new class_1330(this); } // createBodyControl
    public class_1408 method_5942() { return field_6189; } // getNavigation
    public class_1335 method_5962() { return field_6207; } // getMoveControl
    public class_1309 method_5968() { return field_6199; } // getTarget
    public void method_5980(class_1309 target) { field_6199 = target; } // setTarget
    public void method_5930(float speed) { field_6250 = speed; } // setForwardSpeed
    public boolean method_5961() { return leftHanded; } // isLeftHanded
    public void method_5937(boolean leftHanded) { this.leftHanded = leftHanded; } // setLeftHanded
    @Override
    public class_1306 method_6068() { return leftHanded ? class_1306.field_6183 : class_1306.field_6182; } // getMainArm
    public boolean method_5947() { return field_6200; } // isPersistent
    public void method_5971() { field_6200 = true; } // setPersistent
    public boolean method_17326() { return false; } // cannotDespawn
    public boolean method_5974(double distanceSquared) { return true; } // canImmediatelyDespawn
    public boolean method_23734() { return false; } // isDisallowedInPeaceful
    public boolean method_5931() { return true; } // canBeLeashed
    public int method_5986() { return 75; } // getMaxHeadRotation
    public int method_20240() { return 10; } // getMaxLookYawChange
    protected class_3414 method_5994() { return null; } // getAmbientSound

    /**
     * Returns the data unchanged, while Minecraft's version also gives the mob a random follow
     * range bonus and a small chance of being left-handed.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return data; } // initialize

    @Override
    protected void method_6023() { // tickNewAi
        field_6278++;
        class_3218 world = (class_3218) method_37908();
        field_6185.method_6275();
        field_6201.method_6275();
        field_6189.method_6360();
        method_5958(world);
        field_6207.method_6240();
    }
    protected void method_5958(class_3218 world) { } // mobTick

    @Override
    protected float method_6031(float bodyRotation, float headRotation) { field_6188.method_6224(); return headRotation; } // turnHead

    @Override
    public void method_5670() { // baseTick: an ambient sound now and then
        super.method_5670();
        if (method_5805() && !method_37908().method_8608() && field_5974.method_43048(1000) < field_6191++) {
            field_6191 = -80;
            method_5783(method_5994(), 1.0F, 1.0F);
        }
    }

    @Override
    public void method_5982() { // checkDespawn
        if (method_37908().method_8407() == class_1267.field_5801 && method_23734()) { method_31472(); return; }
        if (method_5947() || method_17326()) { field_6278 = 0; return; }
        class_1297 player = method_37908().method_18460(this, -1.0);
        if (player == null) return;
        double d = player.method_5858(this);
        int far = method_5864().method_5891().method_27919(), near = method_5864().method_5891().method_27920();
        if (d > (double) far * far && method_5974(d)) method_31472();
        else if (field_6278 > 600 && field_5974.method_43048(800) == 0 && d > (double) near * near && method_5974(d)) method_31472();
        else if (d < (double) near * near) field_6278 = 0;
    }
}
