// Stand-in for the host: Minecraft's class_1277 (SimpleInventory): a fixed number of slots; a change tells the listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a fixed number of slots; reads outside them give the empty stack, a set stack is capped at
 * its maximum count, and setting or splitting items notifies a copy of the listener list.
 */
public class class_1277 implements class_1263 {
    private final class_2371<class_1799> heldStacks;
    private final List<class_1265> listeners = new ArrayList<>();

    public class_1277(int size) { this.heldStacks = class_2371.method_10213(size, class_1799.field_8037); }

    public void method_5489(class_1265 listener) { listeners.add(listener); } // addListener

    public int method_5439() { return heldStacks.size(); }
    public boolean method_5442() { return heldStacks.stream().allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < heldStacks.size() ? heldStacks.get(slot) : class_1799.field_8037; }
    public boolean method_5443(class_1657 player) { return true; }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = method_5438(slot).method_7971(amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }

    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        heldStacks.set(slot, class_1799.field_8037);
        return stack;
    }

    public void method_5447(int slot, class_1799 stack) {
        heldStacks.set(slot, stack);
        stack.method_7939(Math.min(stack.method_7947(), method_58350(stack)));
        method_5431();
    }

    public void method_5431() { for (class_1265 listener : List.copyOf(listeners)) listener.method_5453(this); }

    // removeItem: takes up to count of the item, from the last slot on
    public class_1799 method_20631(class_1792 item, int count) {
        class_1799 removed = new class_1799(item, 0);
        for (int i = heldStacks.size() - 1; i >= 0 && removed.method_7947() < count; i--) {
            class_1799 stack = heldStacks.get(i);
            if (stack.method_7909() != item) continue;
            class_1799 part = stack.method_7971(count - removed.method_7947());
            removed.method_7933(part.method_7947());
        }
        if (!removed.method_7960()) method_5431();
        return removed;
    }
}
