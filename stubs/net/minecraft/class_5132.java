// Stand-in for the host: Minecraft's class_5132 (DefaultAttributeContainer): the attributes of an entity type and
// their base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> instances;

    public class_5132(Map<class_6880<class_1320>, Double> instances) { this.instances = instances; }

    // host: a fresh instance of each attribute for one entity
    public Map<class_6880<class_1320>, class_1324> create(java.util.function.Consumer<class_1324> onUpdate) {
        Map<class_6880<class_1320>, class_1324> map = new LinkedHashMap<>();
        instances.forEach((k, v) -> { class_1324 i = new class_1324(k, onUpdate); i.method_6192(v); map.put(k, i); });
        return map;
    }

    // DefaultAttributeContainer.Builder
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> instances = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().method_6169()); } // add
        public class_5133 method_26868(class_6880<class_1320> attribute, double base) { instances.put(attribute, base); return this; } // add
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(instances)); } // build
    }
}
