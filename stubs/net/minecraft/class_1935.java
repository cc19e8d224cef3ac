// Stand-in for the host: Minecraft's class_1935 (ItemConvertible), anything that has an item (items, blocks).
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389(); // asItem
}
