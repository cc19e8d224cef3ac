/*
 * Client-only setup for the mod's entities: init registers the gale wight model layer and gives
 * every entity type in WCEntities a renderer factory, most of them one that draws nothing. Reading
 * WCEntities fields here also loads that class, so its types are registered before they are handed
 * to the renderer registry.
 */
package net.jaltevia.registry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.jaltevia.entity.gale_wight.GaleWightModel;
import net.jaltevia.entity.gale_wight.GaleWightRenderer;
import net.jaltevia.model_helper.NothingRender;
import net.jaltevia.storm.debris.DebrisRenderer;

/**
 * Client side of the entities: model layers and renderers.
 */
@Environment(EnvType.CLIENT)
public class WCClientEntities {
    /**
     * The model layer is found by this id together with the layer name main.
     */
    public static final class_5601 GALE_WIGHT = new class_5601(class_2960.method_60655("jaltevia", "gale_wight"), "main");

    public static void init() {
        // Pairs the layer with the model's textured data so that the data can be looked up by
        // GALE_WIGHT.
        EntityModelLayerRegistry.registerModelLayer(GALE_WIGHT, GaleWightModel::getTexturedModelData);

        // Tornadoes are drawn only by their particles
        EntityRendererRegistry.register(WCEntities.SPOUT, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.STAGE2, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.STAGE3, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.STAGE4, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.STAGE5, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.STAGEX, NothingRender::new);
        // Debris and the gale wight are the only types here that get a renderer other than
        // NothingRender.
        EntityRendererRegistry.register(WCEntities.DEBRIS, DebrisRenderer::new);
        EntityRendererRegistry.register(WCEntities.GALE_WIGHT, GaleWightRenderer::new);
        // These mobs have no renderer of their own yet
        EntityRendererRegistry.register(WCEntities.BREEZLING, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.FLYING_FISH, NothingRender::new);
        EntityRendererRegistry.register(WCEntities.WADDLER, NothingRender::new);
    }
}
