// Stand-in for the host: Minecraft's class_5617 (EntityRendererFactory), makes an entity renderer from a context whose
// getPart builds a model layer's part from the model data loaded at start (class_310.hostLoadResources).
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    // EntityRendererFactory.Context
    class class_5618 {
        private final Map<class_5601, class_5607> models; // the model data of each layer

        public class_5618(Map<class_5601, class_5607> models) { this.models = models; }

        public class_630 method_32167(class_5601 layer) { // getPart
            class_5607 model = models.get(layer);
            if (model == null) throw new IllegalArgumentException("No model for layer " + layer);
            return model.method_32109();
        }
    }
}
