// Stand-in for the host: Minecraft's class_1366 (MeleeAttackGoal): chases its mob's target and hits it when in reach,
// at most once per 20 ticks.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 field_6503; // mob
    private final double speed;
    private int cooldown, updateCountdownTicks;

    /**
     * The third argument is ignored here, though Minecraft's goal uses it in shouldContinue.
     * Minecraft's goal also needs a path to the target before it can start.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() { class_1309 t = field_6503.method_5968(); return t != null && t.method_5805(); } // canStart
    @Override
    public void method_6269() { field_6503.method_5942().method_6335(field_6503.method_5968(), speed); updateCountdownTicks = 0; cooldown = 0; } // start
    @Override
    public void method_6270() { field_6503.method_5942().method_6340(); } // stop
    @Override
    public void method_6268() { // tick
        class_1309 t = field_6503.method_5968();
        if (t == null) return;
        if (--updateCountdownTicks <= 0) { updateCountdownTicks = 4 + field_6503.method_59922().method_43048(7); field_6503.method_5942().method_6335(t, speed); }
        cooldown = Math.max(cooldown - 1, 0);
        double reach = field_6503.method_17681() * 2.0 * field_6503.method_17681() * 2.0 + t.method_17681();
        if (cooldown == 0 && field_6503.method_5858(t) <= reach && field_6503.method_37908() instanceof class_3218 w) {
            cooldown = 20;
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(w, t);
        }
    }
}
