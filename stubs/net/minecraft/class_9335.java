// Stand-in for the host: Minecraft's class_9335 (MergedComponentMap): an item's default components with a stack's
// changes over them (a value set, or a default removed).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class class_9335 {
    private final Map<class_9331<?>, Object> base;
    private final Map<class_9331<?>, Optional<?>> changes = new HashMap<>();

    public class_9335(Map<class_9331<?>, Object> base) { this.base = base; }

    private Object value(class_9331<?> type) {
        Optional<?> change = changes.get(type);
        return change != null ? change.orElse(null) : base.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) { return (T) value(type); } // get

    @SuppressWarnings("unchecked")
    public <T> T method_57938(class_9331<? super T> type, T value) { // set
        T old = (T) value(type);
        if (value == null) { method_57939(type); return old; }
        if (Objects.equals(value, base.get(type))) changes.remove(type); else changes.put(type, Optional.of(value));
        return old;
    }

    public <T> T method_57939(class_9331<? extends T> type) { // remove
        T old = method_57829(type);
        if (base.containsKey(type)) changes.put(type, Optional.empty()); else changes.remove(type);
        return old;
    }

    public class_9335 method_57941() { // copy
        class_9335 copy = new class_9335(base);
        copy.changes.putAll(changes);
        return copy;
    }

    /** Host side: the changes over the defaults (an empty Optional: a default removed). */
    public Map<class_9331<?>, Optional<?>> changes() { return changes; }

    @Override public boolean equals(Object o) { return o instanceof class_9335 m && m.base == base && m.changes.equals(changes); }
    @Override public int hashCode() { return changes.hashCode(); }
}
