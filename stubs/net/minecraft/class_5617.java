// Stand-in for the host: Minecraft's class_5617 (EntityRendererFactory), makes an entity renderer from a context whose
// getPart builds a model layer from the model data registered through Fabric's EntityModelLayerRegistry.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    // EntityRendererFactory.Context
    class class_5618 {
        public class_630 method_32167(class_5601 layer) { // getPart
            EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.MODEL_LAYERS.get(layer);
            if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
            return provider.createModelData().method_32109();
        }
    }
}
