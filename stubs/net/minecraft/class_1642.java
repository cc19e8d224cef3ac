// Stand-in for the host: Minecraft's class_1642 (ZombieEntity): attacks players and merchants; may break doors.
package net.minecraft;

/**
 * Zombie goals and attributes; setting door breaking only flips the navigation's door flag, while
 * Minecraft also adds or removes a door-breaking goal.
 */
public class class_1642 extends class_1588 {
    private boolean field_7432; // canBreakDoors

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_26940() { // createZombieAttributes
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 3.0);
    }

    @Override
    protected void method_5959() { method_7208(); } // initGoals

    protected void method_7208() { // initCustomGoals
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6201.method_6277(7, new class_1394(this, 1.0, 0.001F));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        field_6185.method_6277(3, new class_1400<>(this, class_3988.class, false));
    }

    public void method_7201(boolean canBreakDoors) { // setCanBreakDoors
        field_7432 = canBreakDoors;
        if (method_5942() instanceof class_1409 nav) nav.method_6363(canBreakDoors);
    }
}
