// Stand-in for the host: Minecraft's class_5134 (EntityAttributes): the attributes the mod names, registered.
package net.minecraft;

/**
 * Registers five attributes with their default, minimum and maximum values; the game's class
 * registers many more.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("max_health", new class_1329("attribute.name.max_health", 20.0, 1.0, 1024.0));
    public static final class_6880<class_1320> field_23717 = register("follow_range", new class_1329("attribute.name.follow_range", 32.0, 0.0, 2048.0));
    public static final class_6880<class_1320> field_23719 = register("movement_speed", new class_1329("attribute.name.movement_speed", 0.7, 0.0, 1024.0));
    public static final class_6880<class_1320> field_23721 = register("attack_damage", new class_1329("attribute.name.attack_damage", 2.0, 0.0, 2048.0));
    public static final class_6880<class_1320> field_47761 = register("step_height", new class_1329("attribute.name.step_height", 0.6, 0.0, 10.0));

    private static class_6880<class_1320> register(String id, class_1320 attribute) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id), attribute);
    }
}
