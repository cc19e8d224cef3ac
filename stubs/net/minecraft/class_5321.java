// Stand-in for the host: Minecraft's class_5321 (RegistryKey), a registry's id and an entry's id within it.
package net.minecraft;

import java.util.Objects;

public class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60656("root");
    private final class_2960 registry, value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    /**
     * Each call builds a new key, so equal keys are only equal by equals in this stub, whereas
     * Minecraft interns its keys and equal keys are the same object.
     */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { // of
        return new class_5321<>(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return new class_5321<>(ROOT, registry); } // ofRegistry

    public class_2960 method_29177() { return value; } // getValue

    @Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value); }
    @Override public int hashCode() { return Objects.hash(registry, value); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
