// Stand-in for the host: Minecraft's class_1347 (SwimGoal): keeps its mob up in water by jumping.
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.noneOf(class_4134.class));
    }

    @Override
    public boolean method_6264() { return mob.method_5799() && mob.method_5861(class_3486.field_15517) > 0.4 || mob.method_5771(); } // canStart
    @Override
    public void method_6268() { if (mob.method_59922().method_43057() < 0.8F) mob.method_5762(0.0, 0.04, 0.0); } // tick
}
