// Stand-in for the host: Minecraft's class_1735 (Slot), one inventory slot shown at a place on a screen.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871; // inventory
    private final int index;
    public final int field_7873, field_7872; // x, y
    public int field_7874 = -1; // id: its number in the screen handler

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() { return index; } // getIndex
    public class_1799 method_7677() { return field_7871.method_5438(index); } // getStack
    public boolean method_7681() { return !method_7677().method_7960(); } // hasStack
    public boolean method_7680(class_1799 stack) { return true; } // canInsert
    public int method_7676(class_1799 stack) { return field_7871.method_58350(stack); } // getMaxItemCount
    public void method_7668() { field_7871.method_5431(); } // markDirty
    public void method_7673(class_1799 stack) { field_7871.method_5447(index, stack); method_7668(); } // setStackNoCallbacks
    public void method_53512(class_1799 stack) { method_7673(stack); } // setStack
}
