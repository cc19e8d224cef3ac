// Stand-in for the host: Minecraft's class_2663 (EntityStatusS2CPacket), an entity's id and a status byte.
package net.minecraft;

public class class_2663 implements class_2596<class_2602> {
    private final int entityId;
    private final byte status;

    public class_2663(class_1297 entity, byte status) {
        this.entityId = entity.method_5628();
        this.status = status;
    }

    public class_1297 method_11469(class_1937 world) { return world.method_8469(entityId); } // getEntity
    public byte method_11470() { return status; } // getStatus

    @Override public void method_11054(class_2602 listener) { listener.method_11148(this); }
}
