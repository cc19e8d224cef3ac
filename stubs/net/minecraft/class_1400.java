// Stand-in for the host: Minecraft's class_1400 (ActiveTargetGoal): now and then (1 in reciprocalChance per tick)
// makes the closest matching entity within follow range its mob's target.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643; // targetClass
    protected final int field_6641; // reciprocalChance
    protected final class_4051 field_6642; // targetPredicate
    protected class_1309 field_6644; // targetEntity

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, 10, checkVisibility, false, null); }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, class_4051.class_10254 predicate) {
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6641 = reciprocalChance;
        this.field_6642 = new class_4051(true).method_18420(predicate);
    }

    @Override
    public boolean method_6264() { // canStart
        if (field_6641 > 0 && field_6660.method_59922().method_43048(field_6641) != 0 || !(field_6660.method_37908() instanceof class_3218 w)) return false;
        double r = method_6326();
        field_6644 = w.method_8390(field_6643, field_6660.method_5829().method_1009(r, 4.0, r), e -> field_6642.method_18419(w, field_6660, e))
                .stream().min(Comparator.comparingDouble(field_6660::method_5858)).orElse(null);
        return field_6644 != null;
    }
    @Override
    public void method_6269() { field_6660.method_5980(field_6644); } // start
}
