// Stand-in for the host: Minecraft's class_1324 (EntityAttributeInstance): base value plus modifiers, clamped.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1324 {
    private final class_6880<class_1320> type;
    private final Consumer<class_1324> updateCallback;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.updateCallback = updateCallback;
        this.baseValue = type.comp_349().method_6169();
    }

    public class_6880<class_1320> method_6198() { return type; } // getAttribute
    public double method_6201() { return baseValue; } // getBaseValue
    public void method_6192(double value) { baseValue = value; updateCallback.accept(this); } // setBaseValue

    /**
     * Every modifier's amount is added whatever its operation, unlike Minecraft, which also
     * applies the two multiplying operations.
     */
    public double method_6194() { // getValue
        double v = baseValue;
        for (class_1322 m : modifiers.values()) v += m.comp_2449();
        return type.comp_349().method_6165(v);
    }

    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); } // hasModifier
    public void method_26835(class_1322 modifier) { // addTemporaryModifier
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        updateCallback.accept(this);
    }
    public boolean method_6200(class_2960 id) { // removeModifier
        boolean removed = modifiers.remove(id) != null;
        if (removed) updateCallback.accept(this);
        return removed;
    }
}
