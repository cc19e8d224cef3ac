// Stand-in for the host: Minecraft's class_3244 (ServerPlayNetworkHandler), the server end of a player's
// connection. The client runs in the same process: a packet sent goes at once to the client's packet
// listener, which the host sets when the client connects (none: the packet is dropped).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 implements class_5629 {
    public class_3222 field_14140; // player
    /** Host side: the connected client's packet listener, or null. */
    public class_2602 clientListener;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void method_14364(class_2596<?> packet) {
        if (clientListener != null) ((class_2596<class_2602>) packet).method_11054(clientListener);
    }

    // isEntityOnAir: only air around the entity's feet
    private boolean method_29780(class_1297 entity) {
        class_2338 feet = entity.method_24515();
        return entity.method_37908().method_8320(feet).method_26215() && entity.method_37908().method_8320(feet.method_10074()).method_26215();
    }
}
