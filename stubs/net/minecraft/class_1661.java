// Stand-in for the host: Minecraft's class_1661 (PlayerInventory): 36 main slots (0-8 the hotbar), 4 armor slots and
// the off hand, numbered in that order; the selected hotbar slot is the main hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263, class_1275 {
    public final class_1657 field_7546; // player
    public int field_7545; // selectedSlot
    private final class_1799[] slots = new class_1799[41];

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    public class_1799 method_7391() { return slots[field_7545]; } // getMainHandStack

    // fills matching stacks first, then empty main slots; true once the whole stack is in
    public boolean method_7394(class_1799 stack) { // insertStack
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                if (pass == 0 && !slots[i].method_7960() && class_1799.method_31577(slots[i], stack)) {
                    int n = Math.min(method_58350(slots[i]) - slots[i].method_7947(), stack.method_7947());
                    slots[i].method_7933(n);
                    stack.method_7934(n);
                } else if (pass == 1 && slots[i].method_7960()) {
                    slots[i] = stack.method_7972();
                    stack.method_7939(0);
                }
            }
        }
        return stack.method_7960();
    }

    public void method_7381() { // updateItems
        for (int i = 0; i < 36; i++) if (!slots[i].method_7960()) slots[i].method_7917(field_7546.method_37908(), field_7546, i, i == field_7545);
    }

    public int method_5439() { return slots.length; } // size
    public boolean method_5442() { for (class_1799 s : slots) if (!s.method_7960()) return false; return true; } // isEmpty
    public class_1799 method_5438(int slot) { return slots[slot]; } // getStack
    public class_1799 method_5434(int slot, int amount) { return slots[slot].method_7960() ? class_1799.field_8037 : slots[slot].method_7971(amount); } // removeStack
    public class_1799 method_5441(int slot) { class_1799 s = slots[slot]; slots[slot] = class_1799.field_8037; return s; } // removeStack
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; } // setStack
    public void method_5431() { } // markDirty
    public boolean method_5443(class_1657 player) { return !field_7546.method_31481(); } // canPlayerUse
    public class_2561 method_5477() { return class_2561.method_43470("Inventory"); } // getName
}
