// Stand-in for the host: Minecraft's class_634 (ClientPlayNetworkHandler), takes the server's packets on the client.
package net.minecraft;

public class class_634 implements class_2602 {
    private final class_310 client;

    public class_634(class_310 client) { this.client = client; }

    @Override
    public void method_11077(class_2675 p) { // onParticle
        if (client.field_1687 != null) client.field_1687.particlesFromServer(p.method_11551(), p.method_11544(), p.method_11547(), p.method_11546(), p.method_11545(), p.method_11548(), p.method_11549(), p.method_11550(), p.method_11543());
    }

    @Override
    public void method_11148(class_2663 p) { // onEntityStatus: the status is handled by the client copy of the entity
        class_1297 e = client.field_1687 == null ? null : p.method_11469(client.field_1687);
        if (e != null) e.method_5711(p.method_11470());
    }

    @Override
    public void method_11098(class_2673 p) { // onWorldEvent
        if (client.field_1687 != null) client.field_1687.method_20290(p.method_11532(), p.method_11531(), p.method_11534());
    }

    @Override public void method_11085(class_2668 p) { } // onGameStateChange: the client world reads the weather from the server world

    @Override public void method_11094(class_2622 p) { } // onBlockEntityUpdate: the client world reads block entities from the server world
}
