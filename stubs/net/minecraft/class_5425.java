// Stand-in for the host: Minecraft's class_5425 (ServerWorldAccess).
package net.minecraft;

public interface class_5425 extends class_1936, class_10245 {
    default void method_30771(class_1297 entity) { // spawnEntityAndPassengers
        method_8649(entity);
        for (class_1297 passenger : entity.method_5685()) method_30771(passenger);
    }
}
