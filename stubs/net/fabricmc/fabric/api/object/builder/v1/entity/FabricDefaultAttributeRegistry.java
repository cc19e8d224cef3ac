// Stand-in for the host: Fabric API's FabricDefaultAttributeRegistry. The attribute builders are kept
// by entity type in ATTRIBUTES; the host builds an entity's attributes from its builder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    /** Host side: the default attribute builder of each living entity type. */
    public static final Map<class_1299<?>, class_5132.class_5133> ATTRIBUTES = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(type, builder);
    }
}
