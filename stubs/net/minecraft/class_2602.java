// Stand-in for the host: Minecraft's class_2602 (ClientPlayPacketListener), what the client does with
// the server's packets in use.
package net.minecraft;

public interface class_2602 {
    void method_11077(class_2675 packet); // onParticle

    void method_11085(class_2668 packet); // onGameStateChange

    void method_11094(class_2622 packet); // onBlockEntityUpdate

    void method_11148(class_2663 packet); // onEntityStatus

    void method_11098(class_2673 packet); // onWorldEvent
}
