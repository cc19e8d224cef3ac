// Stand-in for the host: Minecraft's class_2370 (SimpleRegistry): entries kept in registration order by id and value.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /** Host side: registers the value under its key; an id registers once. */
    public class_6880.class_6883<T> add(class_5321<T> key, T value) {
        // Only a repeated id is refused here. Minecraft's registry also refuses a value that is
        // already registered, and refuses any add once it is frozen; here, a second id for the
        // same value replaces its reverse lookup.
        if (byId.containsKey(key.method_29177())) throw new IllegalStateException("Duplicate registration " + key);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(key, value);
        byId.put(key.method_29177(), entry);
        byValue.put(value, entry);
        return entry;
    }

    public class_5321<? extends class_2378<T>> method_46765() { return key; }
    public class_2960 method_10221(T value) { var e = byValue.get(value); return e == null ? null : e.method_40237().method_29177(); }
    public Optional<class_5321<T>> method_29113(T value) { return Optional.ofNullable(byValue.get(value)).map(class_6880.class_6883::method_40237); }
    public T method_63535(class_2960 id) { var e = byId.get(id); return e == null ? null : e.comp_349(); }
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
    public class_6880<T> method_47983(T value) { return byValue.get(value); }
    public Set<class_2960> method_10235() { return byId.keySet(); }
    public Stream<T> method_10220() { return byId.values().stream().map(class_6880.class_6883::comp_349); }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
