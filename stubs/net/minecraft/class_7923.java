// Stand-in for the host: Minecraft's class_7923 (Registries), the game's static registries.
package net.minecraft;

/**
 * Holds only eleven of the game's static registries, with the game's ids and default entries; the
 * game's other registries, such as fluids, do not exist here.
 */
public class class_7923 {
    public static final class_2378<class_3414> field_41172 = create("sound_event"); // SOUND_EVENT
    public static final class_2378<class_1291> field_41174 = create("mob_effect"); // STATUS_EFFECT
    public static final class_7922<class_2248> field_41175 = createDefaulted("block", "air"); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = createDefaulted("entity_type", "pig"); // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = createDefaulted("item", "air"); // ITEM
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type"); // PARTICLE_TYPE
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type"); // BLOCK_ENTITY_TYPE
    public static final class_2378<class_3917<?>> field_41187 = create("menu"); // SCREEN_HANDLER
    public static final class_2378<class_1320> field_41190 = create("attribute"); // ATTRIBUTE
    public static final class_2378<class_179<?>> field_47496 = create("trigger_type"); // CRITERION
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type"); // DATA_COMPONENT_TYPE

    private static <T> class_2378<T> create(String id) {
        return new class_2370<>(class_5321.method_29180(class_2960.method_60656(id)));
    }

    private static <T> class_7922<T> createDefaulted(String id, String defaultId) {
        return new class_7921<>(defaultId, class_5321.method_29180(class_2960.method_60656(id)));
    }
}
