// Stand-in for the host: Minecraft's class_742 (AbstractClientPlayerEntity), a player on the client.
package net.minecraft;

import java.util.UUID;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, UUID uuid, String name) { super(world, uuid, name); }
}
