// Stand-in for the host: Minecraft's class_1703 (ScreenHandler), the slots of an open screen (server and client side).
package net.minecraft;

import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    public final int field_7763; // syncId
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; } // getType

    public abstract class_1799 method_7601(class_1657 player, int slot); // quickMove

    public abstract boolean method_7597(class_1657 player); // canUse

    protected class_1735 method_7621(class_1735 slot) { // addSlot
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); } // getSlot

    // addPlayerSlots: the three rows of the player's inventory, then the hotbar below them
    protected void method_61624(class_1263 playerInventory, int left, int top) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) method_7621(new class_1735(playerInventory, col + row * 9 + 9, left + col * 18, top + row * 18));
        for (int col = 0; col < 9; col++) method_7621(new class_1735(playerInventory, col, left + col * 18, top + 58));
    }

    /** Host side: the stacks of the slots, in order. */
    public List<class_1799> method_7602() { return field_7761.stream().map(class_1735::method_7677).toList(); } // getStacks

    /** Client side: the slots take the server's stacks (copies). */
    public void method_7610(int revision, List<class_1799> stacks, class_1799 cursor) { // updateSlotStacks
        for (int i = 0; i < stacks.size() && i < field_7761.size(); i++) field_7761.get(i).method_7673(stacks.get(i).method_7972());
    }

    // insertItem: merges the stack into equal stacks of the slots start..end-1, then into empty slots that take it
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean inserted = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 held = slot.method_7677();
                int max = slot.method_7676(stack);
                if (pass == 0 && stack.method_7946() && !held.method_7960() && class_1799.method_31577(stack, held) && held.method_7947() < max) {
                    int moved = Math.min(stack.method_7947(), max - held.method_7947());
                    held.method_7933(moved);
                    stack.method_7934(moved);
                    slot.method_7668();
                    inserted = true;
                } else if (pass == 1 && held.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), max)));
                    inserted = true;
                    break;
                }
            }
        }
        return inserted;
    }
}
