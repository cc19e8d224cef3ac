// Stand-in for the host: Minecraft's class_2168 (ServerCommandSource): who runs a command, where, with
// which permission level; feedback and errors are printed as chat lines (output, rotation and names unused).
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_243 position;
    private final class_3218 world;
    private final int level;
    private final MinecraftServer server;
    private final class_1297 entity;

    public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name,
            class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.position = pos;
        this.world = world;
        this.level = level;
        this.server = server;
        this.entity = entity;
    }

    @Override public boolean method_9259(int level) { return this.level >= level; } // hasPermissionLevel

    public class_3218 method_9225() { return world; } // getWorld
    public MinecraftServer method_9211() { return server; } // getServer
    public class_1297 method_9228() { return entity; } // getEntity
    public class_243 method_9222() { return position; } // getPosition

    // sendFeedback: the message is made only when it is shown
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        host.Out.line("[chat] " + feedback.get().method_10851());
    }

    public void method_9213(class_2561 message) { host.Out.line("[chat] " + message.method_10851()); } // sendError
}
