// Stand-in for the host: Minecraft's class_2680 (BlockState), one block with one value per property.
package net.minecraft;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Prints the registry id plus any properties, where Minecraft prints a block state as
 * Block{ns:id}[...].
 */
public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

    /** "ns:id" or "ns:id[prop=value,...]". */
    @Override public String toString() {
        String id = owner.field_23155.registryKey == null ? owner.toString() : owner.field_23155.registryKey.method_29177().toString();
        return entries.isEmpty() ? id : id + entries.entrySet().stream().map(e -> e.getKey().method_11899() + "=" + name(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> p, Comparable<?> v) { return p.method_11901((T) v); }
}
