// Stand-in for the host: Minecraft's class_1379 (WanderAroundGoal): now and then (1 in chance per tick) walks its idle
// mob to a random spot up to 10 blocks away.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566; // mob
    protected final double field_6567; // speed
    protected int field_6564; // chance
    private class_243 target;

    public class_1379(class_1314 mob, double speed) { this(mob, speed, 120); }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.field_6564 = chance;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() { // canStart
        if (field_6566.method_5817() || field_6566.method_59922().method_43048(field_6564) != 0) return false;
        target = method_6302();
        return target != null;
    }
    @Override
    public boolean method_6266() { return !field_6566.method_5942().method_6357(); } // shouldContinue
    @Override
    public void method_6269() { field_6566.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, field_6567); } // start
    @Override
    public void method_6270() { field_6566.method_5942().method_6340(); } // stop

    protected class_243 method_6302() { // getWanderTarget
        class_5819 r = field_6566.method_59922();
        return field_6566.method_19538().method_1031(r.method_43048(21) - 10, r.method_43048(7) - 3, r.method_43048(21) - 10);
    }
}
