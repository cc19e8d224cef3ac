// Stand-in for the host: Minecraft's class_6862 (TagKey), a named tag of a registry. The host keeps each
// tag's contents here (filled where the tag is defined: BlockTags, FluidTags, BiomeTags).
package net.minecraft;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<Object>> CONTENTS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    /** Host: whether the value is in this tag. */
    public boolean contains(Object value) { return CONTENTS.getOrDefault(this, Set.of()).contains(value); }

    /** Host: puts values into this tag. */
    @SafeVarargs
    public final class_6862<T> add(T... values) {
        CONTENTS.computeIfAbsent(this, k -> ConcurrentHashMap.newKeySet()).addAll(java.util.List.of(values));
        return this;
    }

    @Override public String toString() { return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]"; }
}
