// Stand-in for the host: Minecraft's class_1330 (BodyControl): the body follows the yaw while moving and turns
// slowly toward the head otherwise.
package net.minecraft;

public class class_1330 {
    private final class_1308 entity;

    public class_1330(class_1308 entity) { this.entity = entity; }

    public void method_6224() { // tick
        if (entity.method_23317() != entity.field_6014 || entity.method_23321() != entity.field_5969) entity.field_6283 = entity.method_36454();
        else entity.field_6283 = class_3532.method_20306(entity.field_6283, entity.field_6241, entity.method_5986());
    }
}
