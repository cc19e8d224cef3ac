// Stand-in for the host: Minecraft's class_9129 (RegistryByteBuf), the play connection's buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
    public class_9129(ByteBuf parent) { super(parent); }
}
