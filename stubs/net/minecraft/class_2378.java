// Stand-in for the host: Minecraft's class_2378 (Registry): values registered by id, looked up by id, key and value.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends class_7225.class_7226<T>, Iterable<T> {
    class_2960 method_10221(T value); // getId

    Optional<class_5321<T>> method_29113(T value); // getKey

    T method_63535(class_2960 id); // get

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id); // getEntry

    class_6880<T> method_47983(T value); // getEntry

    Set<class_2960> method_10235(); // getIds

    Stream<T> method_10220(); // stream

    default Optional<T> method_17966(class_2960 id) { return method_10223(id).map(class_6880::comp_349); } // getOptionalValue



    default Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return method_10223(key.method_29177()); }

    /**
     * Here a tag's members are found by testing every registered value against the tag, and a tag
     * with no members gives empty; Minecraft instead returns the list bound to that tag from the
     * registry's tag data.
     */
    default Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        var members = method_10220().filter(tag::contains).map(this::method_47983).toList();
        return members.isEmpty() ? Optional.empty() : Optional.of(new class_6885.class_6888<>(tag, members));
    }

    default java.util.Iterator<T> iterator() { return method_10220().iterator(); }

    static <T> T method_10226(class_2378<? super T> registry, String id, T entry) { // register
        return method_10230(registry, class_2960.method_60654(id), entry);
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { // register
        return method_39197(registry, class_5321.method_29179((class_5321<class_2378<V>>) registry.method_46765(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { // register
        ((class_2370<V>) registry).add(key, entry);
        return entry;
    }

    @SuppressWarnings("unchecked")
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) { // registerReference
        return ((class_2370<T>) registry).add(class_5321.method_29179((class_5321<class_2378<T>>) registry.method_46765(), id), entry);
    }
}
