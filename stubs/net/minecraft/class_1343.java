// Stand-in for the host: Minecraft's class_1343 (DoorInteractGoal): starts when its mob walks into a door.
package net.minecraft;

public abstract class class_1343 extends class_1352 {
    protected final class_1308 field_6413; // mob
    protected class_2338 field_6414 = class_2338.field_10980; // doorPos

    protected class_1343(class_1308 mob) { this.field_6413 = mob; }

    @Override
    public boolean method_6264() { // canStart
        if (!field_6413.field_5976) return false;
        class_2338 p = field_6413.method_24515();
        for (class_2338 q : new class_2338[] {p.method_10093(field_6413.method_5755()), p.method_10093(field_6413.method_5755()).method_10084(), p, p.method_10084()}) {
            if (field_6413.method_37908().method_8320(q).method_26204() instanceof class_2323) { field_6414 = q; return true; }
        }
        return false;
    }
}
