// Stand-in for the host: Minecraft's class_2689 (StateManager): every state of an owner, one for each
// combination of its properties' values; the first is the default.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * States are built in the order the properties were added, so the first state, the default, holds
 * each property's first value.
 */
public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final List<S> states = new ArrayList<>();
    private final List<class_2769<?>> properties;

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> p : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> n = new LinkedHashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> m : combos) {
            S state = factory.apply(owner, m);
            state.table = table;
            table.put(m, state);
            states.add(state);
        }
    }

    public S method_11664() { return states.get(0); }
    public List<S> method_11662() { return states; }
    public class_2769<?> method_11663(String name) {
        return properties.stream().filter(p -> p.method_11899().equals(name)).findFirst().orElse(null);
    }

    // StateManager.Builder
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        /**
         * Unlike Minecraft's builder, this one accepts any name and duplicate properties without
         * throwing.
         */
        public class_2690<O, S> method_11667(class_2769<?>... add) {
            properties.addAll(List.of(add));
            return this;
        }

        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
