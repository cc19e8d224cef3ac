// Stand-in for the host: Minecraft's class_4051 (TargetPredicate): which living entities count as targets.
package net.minecraft;

public class class_4051 {
    private final boolean attackable;
    private class_10254 predicate;

    public class_4051(boolean attackable) { this.attackable = attackable; }

    public static class_4051 method_36626() { return new class_4051(false); } // createNonAttackable
    public class_4051 method_18420(class_10254 predicate) { this.predicate = predicate; return this; } // setPredicate

    /**
     * Unlike Minecraft's test, this stub checks no distance, visibility or team rules.
     */
    public boolean method_18419(class_3218 world, class_1309 tester, class_1309 target) { // test
        if (tester == target || !target.method_5805() || target.method_7325()) return false;
        if (attackable && target instanceof class_1657 p && p.method_7337()) return false;
        return predicate == null || predicate.method_18303(target, world);
    }

    // TargetPredicate.EntityPredicate
    public interface class_10254 {
        boolean method_18303(class_1309 target, class_3218 world); // test
    }
}
