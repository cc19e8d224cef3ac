// Stand-in for the host: Minecraft's class_3244 (ServerPlayNetworkHandler), the server end of a player's
// connection. The client runs in the same process: a packet sent goes at once to the client's packet
// listener, which the host sets when the client connects (none: the packet is dropped). Its tick kicks a
// player that floats in the air for more than 80 ticks, as a server that does not allow flight does.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 implements class_5629 {
    public class_3222 field_14140; // player
    /** Host side: the connected client's packet listener, or null. */
    public class_2602 clientListener;
    /** Host side: why the player was disconnected, or null while connected. */
    public String hostDisconnected;
    private final MinecraftServer server;
    private double lastY = Double.NaN;
    private int floatingTicks;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }

    // tick: floating is being in the air without falling (moving down less than 1/32 a tick) in survival
    public void method_18784() {
        class_3222 p = field_14140;
        double dy = p.method_23318() - lastY;
        lastY = p.method_23318();
        boolean floating = !(dy < -0.03125) && !server.method_3718() && !p.method_7337() && !p.method_7325() && !p.method_6113() && !p.method_5765() && p.method_5805() && method_29780(p);
        if (!floating) floatingTicks = 0;
        else if (++floatingTicks > 80 && hostDisconnected == null) {
            hostDisconnected = "Flying is not enabled on this server";
            host.Out.line("[disconnect] " + hostDisconnected);
        }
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
