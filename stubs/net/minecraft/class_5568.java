// Stand-in for the host: Minecraft's class_5568 (EntityLike), what the world's entity lists need of an entity.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    int method_5628(); // getId
    UUID method_5667(); // getUuid
    class_2338 method_24515(); // getBlockPos
    class_238 method_5829(); // getBoundingBox
    boolean method_31747(); // isPlayer
}
