// Stand-in for the host: Minecraft's class_1263 (Inventory), numbered slots of item stacks.
package net.minecraft;

import java.util.function.Predicate;

public interface class_1263 {
    int method_5439(); // size

    boolean method_5442(); // isEmpty

    class_1799 method_5438(int slot); // getStack

    class_1799 method_5434(int slot, int amount); // removeStack

    class_1799 method_5441(int slot); // removeStack

    void method_5447(int slot, class_1799 stack); // setStack

    void method_5431(); // markDirty

    boolean method_5443(class_1657 player); // canPlayerUse

    default int method_5444() { return 99; } // getMaxCountPerStack

    default int method_58350(class_1799 stack) { return Math.min(method_5444(), stack.method_7914()); } // getMaxCount

    default boolean method_5437(int slot, class_1799 stack) { return true; } // isValid

    default boolean method_43256(Predicate<class_1799> predicate) { // containsAny
        for (int i = 0; i < method_5439(); i++) if (predicate.test(method_5438(i))) return true;
        return false;
    }

    // canPlayerUse: the block entity is still in its world and the player is within reach (4 blocks beyond the 4.5 range)
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        return world != null && world.method_8321(pos) == blockEntity && player.method_5707(class_243.method_24953(pos)) <= 8.5 * 8.5;
    }
}
