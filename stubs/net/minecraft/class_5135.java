// Stand-in for the host: Minecraft's class_5135 (DefaultAttributeRegistry), the default attributes of each living entity
// type: those registered through Fabric's FabricDefaultAttributeRegistry, else vanilla's (the player's, a zombie's for the
// drowned, and the base movement speed of the other vanilla mobs that the jobs spawn), else a monster's or a mob's.
package net.minecraft;

import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_5135 {
    private static final Map<class_1299<?>, class_5132.class_5133> field_23730 = Map.of( // DEFAULT_ATTRIBUTE_REGISTRY
            class_1299.field_6097, class_1657.method_26956(),
            class_1299.field_6123, class_1642.method_26940(), // drowned: a zombie's
            class_1299.field_6137, class_1588.method_26918().method_26868(class_5134.field_23719, 0.25),
            class_1299.field_6076, class_1588.method_26918().method_26868(class_5134.field_23719, 0.25),
            class_1299.field_6077, class_1308.method_26828().method_26868(class_5134.field_23719, 0.5),
            class_1299.field_6093, class_1308.method_26828().method_26868(class_5134.field_23719, 0.25));

    public static class_5132 method_26873(class_1299<?> type) { // get
        class_5132.class_5133 defaults = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
        if (defaults == null) defaults = field_23730.getOrDefault(type, type.method_5891() == class_1311.field_6302 ? class_1588.method_26918() : class_1308.method_26828());
        return defaults.method_26866();
    }
}
