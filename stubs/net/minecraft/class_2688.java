// Stand-in for the host: Minecraft's class_2688 (State): an owner with one value for each of its
// properties. Every combination exists once, built by the owner's state manager.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * States of one owner share one table from value combination to state, so set and cycle return
 * states that already exist; toString prints {prop=value, ...}, unlike Minecraft's
 * [prop=value,...].
 */
public abstract class class_2688<O, S> {
    protected final O owner;
    final Map<class_2769<?>, Comparable<?>> entries;
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) { this.owner = owner; this.entries = entries; }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(entries);
        next.put(property, value);
        S state = table.get(next);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return state;
    }

    public <T extends Comparable<T>, V extends T> S method_47968(class_2769<T> property, V value) {
        return method_28498(property) ? method_11657(property, value) : self();
    }

    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        List<T> values = property.method_11898();
        return method_11657(property, values.get((values.indexOf(method_11654(property)) + 1) % values.size()));
    }

    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }
    public Collection<class_2769<?>> method_28501() { return entries.keySet(); }

    @SuppressWarnings("unchecked")
    private S self() { return (S) this; }

    @Override public String toString() { return owner + (entries.isEmpty() ? "" : entries.toString()); }
}
