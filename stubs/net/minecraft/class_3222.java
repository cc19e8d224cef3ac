// Stand-in for the host: Minecraft's class_3222 (ServerPlayerEntity): the player on the server, with its network
// handler; an opened screen handler shows on the client; on death it is told so and comes back with full health.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987; // networkHandler
    private int field_13986; // screenHandlerSyncId

    public class_3222(MinecraftServer server, class_3218 world, String name, UUID uuid) {
        super(world, uuid, name);
        permissionLevel = 4; // the host's one player is an operator
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld

    @Override
    public OptionalInt method_17355(class_3908 factory) { // openHandledScreen
        if (factory == null) return OptionalInt.empty();
        field_13986 = field_13986 % 100 + 1;
        class_1703 handler = factory.createMenu(field_13986, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null) class_3929.method_17541(handler.method_17358(), client, field_13986, factory.method_5476());
        syncScreen();
        return OptionalInt.of(field_13986);
    }

    // the open handler's slots go to the client's handler of the same sync id (vanilla: sendContentUpdates)
    private void syncScreen() {
        class_310 client = class_310.method_1551();
        class_1703 other = client == null || client.field_1724 == null ? null : client.field_1724.field_7512;
        if (field_7512 != null && other != null && other != field_7512 && other.field_7763 == field_7512.field_7763) other.method_7610(0, field_7512.method_7602(), class_1799.field_8037);
    }

    @Override
    public void method_5773() { // tick: criteria of using an item and of the location, screen updates
        super.method_5773();
        if (method_6115()) class_174.field_33872.method_37262(this, method_6030());
        if (field_6012 % 20 == 0) class_174.field_1194.method_9141(this);
        syncScreen();
    }

    @Override
    public void method_6078(class_1282 source) { // onDeath
        super.method_6078(source);
        host.Out.line("[chat] " + method_5477().method_10851() + " died");
        method_6033(method_6063());
        field_6213 = 0;
        field_6017 = 0.0F;
    }
}
