// Stand-in for the host: Minecraft's class_7225 (RegistryWrapper), with Impl (one registry) and WrapperLookup
// (registries by key). Registries a lookup was not given are data-pack registries: their entries are known by key only.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public interface class_7225<T> extends class_7871<T> {
    /** Host side: the game's registries (class_7923) as a lookup, outside any world. */
    static class_7874 hostRegistries() { return class_5455.HOST; }

    // RegistryWrapper.Impl
    interface class_7226<T> extends class_7225<T> {
        class_5321<? extends class_2378<? extends T>> method_46765(); // getKey
    }

    // RegistryWrapper.WrapperLookup
    interface class_7874 {
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key); // getWrapperOrThrow

        static class_7874 method_46761(Stream<class_7226<?>> wrappers) { // of
            Map<class_5321<?>, class_7226<?>> byKey = wrappers.collect(Collectors.toMap(class_7226::method_46765, w -> w));
            return new class_7874() {
                @SuppressWarnings("unchecked")
                public <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
                    class_7226<?> wrapper = byKey.get(key);
                    return wrapper != null ? (class_7226<T>) wrapper : keyOnly(key);
                }
            };
        }

        private static <T> class_7226<T> keyOnly(class_5321<? extends class_2378<? extends T>> registry) {
            return new class_7226<>() {
                public class_5321<? extends class_2378<? extends T>> method_46765() { return registry; }
                public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return Optional.of(class_6880.class_6883.method_40234(null, key)); }
                public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) { return Optional.empty(); }
            };
        }
    }
}
