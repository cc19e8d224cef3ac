// Stand-in for the host: Minecraft's class_1265 (InventoryChangedListener).
package net.minecraft;

public interface class_1265 {
    void method_5453(class_1263 sender); // onInventoryChanged
}
