// Stand-in for the host: Minecraft's class_4184 (Camera), at the eyes of the client player.
package net.minecraft;

public class class_4184 {
    private final class_310 client;

    class_4184(class_310 client) { this.client = client; }

    public class_243 method_19326() { return client.field_1724 == null ? class_243.field_1353 : client.field_1724.method_33571(); } // getPos
}
