// Stand-in for the host: Minecraft's class_1262 (Inventories): slots saved as an "Items" list of stacks with their "Slot".
package net.minecraft;

/**
 * Saves each non-empty stack into an "Items" list tagged with its slot byte, and on reading skips
 * slots past the list's size.
 */
public class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) { // writeNbt
        class_2499 items = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_7960()) continue;
            class_2487 item = (class_2487) stacks.get(i).method_57358(registries);
            item.method_10567("Slot", (byte) i);
            items.add(item);
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) { // readNbt
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 item = items.method_10602(i);
            int slot = item.method_10571("Slot") & 255;
            if (slot < stacks.size()) stacks.set(slot, class_1799.method_57359(registries, item));
        }
    }
}
