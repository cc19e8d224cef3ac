// Stand-in for the host: Minecraft's class_5455 (DynamicRegistryManager), every registry by key.
package net.minecraft;

import java.util.stream.Stream;

public interface class_5455 extends class_7225.class_7874 {
    /** Host side: the game's registries (class_7923); data-pack registries are known by key only (see class_7225.hostRegistries). */
    class_5455 HOST = new class_5455() {
        private final class_7225.class_7874 lookup = class_7225.class_7874.method_46761(Stream.of(class_7923.field_41172,
                class_7923.field_41174, class_7923.field_41175, class_7923.field_41177, class_7923.field_41178, class_7923.field_41180,
                class_7923.field_41181, class_7923.field_41187, class_7923.field_41190, class_7923.field_47496, class_7923.field_49658));

        public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) { return lookup.method_46762(key); }
    };
}
