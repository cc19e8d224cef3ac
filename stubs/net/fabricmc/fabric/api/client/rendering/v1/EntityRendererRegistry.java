// Stand-in for the host: Fabric API's EntityRendererRegistry. The renderer factories are kept by entity
// type in RENDERERS.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
    /** Host side: the renderer factory of each entity type. */
    public static final Map<class_1299<?>, class_5617<?>> RENDERERS = new HashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        RENDERERS.put(entityType, factory);
    }
}
