// Stand-in for the host: Fabric API's EntityModelLayerRegistry. The model data providers are kept by
// layer in MODEL_LAYERS.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    /** Host side: the model data provider of each layer. */
    public static final Map<class_5601, TexturedModelDataProvider> MODEL_LAYERS = new HashMap<>();

    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        MODEL_LAYERS.put(modelLayer, provider);
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
