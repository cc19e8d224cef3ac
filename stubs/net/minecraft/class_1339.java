// Stand-in for the host: Minecraft's class_1339 (BreakDoorGoal): breaks the door it walked into after 240 ticks,
// when the difficulty check passes.
package net.minecraft;

import java.util.function.Predicate;

public class class_1339 extends class_1343 {
    private final Predicate<class_1267> difficultySufficientPredicate;
    private final int maxProgress;
    private int breakProgress;

    public class_1339(class_1308 mob, Predicate<class_1267> difficultySufficientPredicate) { this(mob, 240, difficultySufficientPredicate); }

    public class_1339(class_1308 mob, int maxProgress, Predicate<class_1267> difficultySufficientPredicate) {
        super(mob);
        this.maxProgress = maxProgress;
        this.difficultySufficientPredicate = difficultySufficientPredicate;
    }

    /**
     * Unlike Minecraft, this stub ignores the mob griefing rule and whether the door is already
     * open.
     */
    @Override
    public boolean method_6264() { return super.method_6264() && difficultySufficientPredicate.test(field_6413.method_37908().method_8407()); } // canStart
    @Override
    public boolean method_6266() { // shouldContinue
        return breakProgress <= maxProgress && field_6413.method_37908().method_8320(field_6414).method_26204() instanceof class_2323
                && field_6414.method_10262(field_6413.method_24515()) < 4.0 && difficultySufficientPredicate.test(field_6413.method_37908().method_8407());
    }
    @Override
    public void method_6269() { breakProgress = 0; } // start
    @Override
    public void method_6268() { // tick
        if (++breakProgress == maxProgress) field_6413.method_37908().method_22352(field_6414, false);
    }
}
