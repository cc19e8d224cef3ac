// Stand-in for the host: Minecraft's class_2591 (BlockEntityType): how to make a block entity and for
// which blocks.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2603> field_11900 = method_11030("daylight_detector", class_2603::new, class_2246.field_10282);
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) { this.factory = factory; this.blocks = blocks; }

    /**
     * Unlike Minecraft, which logs a warning when a type is given no blocks, this stub registers
     * such a type silently.
     */
    private static <T extends class_2586> class_2591<T> method_11030(String id, class_5559<? extends T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), new class_2591<>(factory, Set.of(blocks)));
    }

    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); } // supports

    // BlockEntityType.BlockEntityFactory
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
