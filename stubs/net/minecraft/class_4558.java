// Stand-in for the host: Minecraft's class_4558 (AbstractCriterion). It keeps the conditions of the loaded
// advancements' criteria that use it; a trigger grants each criterion whose conditions the player meets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    private final List<Tracked<T>> tracked = new ArrayList<>();

    private record Tracked<T>(class_8779 advancement, String criterion, T conditions) {}

    /** Host side: an advancement was loaded with this criterion among its criteria. */
    public void track(class_8779 advancement, String criterion, T conditions) {
        tracked.add(new Tracked<>(advancement, criterion, conditions));
    }

    protected void method_22510(class_3222 player, Predicate<T> predicate) { // trigger
        for (Tracked<T> t : List.copyOf(tracked)) {
            if (t.conditions.comp_2029().map(p -> p.test(player)).orElse(true) && predicate.test(t.conditions)) {
                class_161.grant(player, t.advancement, t.criterion);
            }
        }
    }

    // AbstractCriterion.Conditions
    public interface class_8788 extends class_184 {
        Optional<class_5258> comp_2029(); // player
    }
}
