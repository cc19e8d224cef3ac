// Stand-in for the host: Minecraft's class_5629 (PlayerAssociatedNetworkHandler), a player's connection.
package net.minecraft;

public interface class_5629 {
    void method_14364(class_2596<?> packet); // sendPacket
}
