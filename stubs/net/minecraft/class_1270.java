// Stand-in for the host: Minecraft's class_1270 (ScreenHandlerFactory), makes the server side of a screen.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
