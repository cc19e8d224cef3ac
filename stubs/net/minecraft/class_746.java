// Stand-in for the host: Minecraft's class_746 (ClientPlayerEntity), the local player: a copy of the server player
// (same id, uuid and name) that the client world updates each tick.
package net.minecraft;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744(); // input
    private final class_1657 source;

    public class_746(class_638 world, class_1657 source) {
        super(world, source.method_5667(), source.method_5477().method_10851());
        this.source = source;
        method_5838(source.method_5628());
    }

    /** Host: the server player this client player mirrors. */
    public class_1657 source() { return source; }
}
