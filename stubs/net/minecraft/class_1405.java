// Stand-in for the host: Minecraft's class_1405 (TrackTargetGoal): keeps its mob's target while it stays valid and
// within follow range.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660; // mob
    protected final boolean field_6658; // checkVisibility

    protected class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
    }

    protected double method_6326() { // getFollowRange
        class_1324 range = field_6660.method_5996(class_5134.field_23717);
        return range == null ? 16.0 : range.method_6194();
    }

    @Override
    public boolean method_6266() { // shouldContinue
        class_1309 t = field_6660.method_5968();
        return t != null && t.method_5805() && !(t instanceof class_1657 p && (p.method_7337() || p.method_7325()))
                && field_6660.method_5858(t) <= method_6326() * method_6326();
    }
    @Override
    public void method_6270() { field_6660.method_5980(null); } // stop
}
