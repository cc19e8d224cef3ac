// Stand-in for the host: Minecraft's class_2499 (NbtList), a list of NBT elements.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int index) { return index < size() && get(index) instanceof class_2487 c ? c : new class_2487(); } // getCompound

    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : this) copy.add(e.method_10707());
        return copy;
    }
}
