// Stand-in for the host: Minecraft's class_3215 (ServerChunkManager): keeps the positions whose block
// entity the clients must hear about; the world sends them at the end of its tick.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3215 extends class_2802 {
    final Set<class_2338> pendingUpdates = new LinkedHashSet<>();

    public void method_14128(class_2338 pos) { pendingUpdates.add(pos.method_10062()); } // markForUpdate
}
