// Stand-in for the host: Minecraft's class_6880 (RegistryEntry), a value with its registry key (Reference) or without
// one (Direct). Tags keep their own contents (class_6862.contains).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349(); // value

    Optional<class_5321<T>> method_40230(); // getKey

    default boolean method_40220(class_6862<T> tag) { return tag.contains(comp_349()); } // isIn

    static <T> class_6880<T> method_40223(T value) { return new class_6881<>(value); } // of

    // RegistryEntry.Direct
    record class_6881<T>(T comp_349) implements class_6880<T> {
        public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
    }

    // RegistryEntry.Reference: a registered entry (a stand-alone one may get its value later)
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private T value;

        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

        public static <T> class_6883<T> method_40234(class_7876<T> owner, class_5321<T> key) { return new class_6883<>(key, null); } // standAlone

        public T comp_349() { return value; }
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        public class_5321<T> method_40237() { return key; } // registryKey
        public void method_45918(T value) { this.value = value; } // setValue

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
