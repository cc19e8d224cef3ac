// Stand-in for the host: Minecraft's class_1355 (GoalSelector): goals in insertion order; each tick it stops goals
// that should not continue, starts those whose controls are free (or held by a lower priority) and ticks the running.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) { goals.add(new class_4135(priority, goal)); } // add
    public Set<class_4135> method_35115() { return goals; } // getGoals

    public void method_6275() { // tick
        goalsByControl.values().removeIf(g -> !g.method_19056() || !goals.contains(g));
        for (class_4135 g : goals) if (g.method_19056() && !g.method_19058().method_6266()) g.method_6270();
        goalsByControl.values().removeIf(g -> !g.method_19056());
        for (class_4135 g : new ArrayList<>(goals)) {
            if (g.method_19056() || !canTake(g) || !g.method_19058().method_6264()) continue;
            for (class_1352.class_4134 c : g.method_19058().method_6271()) {
                class_4135 old = goalsByControl.put(c, g);
                if (old != null) old.method_6270();
            }
            g.method_6269();
        }
        for (class_4135 g : new ArrayList<>(goals)) if (g.method_19056()) g.method_19058().method_6268();
    }

    private boolean canTake(class_4135 g) {
        for (class_1352.class_4134 c : g.method_19058().method_6271()) {
            class_4135 old = goalsByControl.get(c);
            if (old != null && (old.method_19057() <= g.method_19057() || !old.method_19058().method_6267())) return false;
        }
        return true;
    }
}
