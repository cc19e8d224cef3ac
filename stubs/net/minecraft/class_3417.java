// Stand-in for the host: Minecraft's class_3417 (SoundEvents): the vanilla sounds the code names, registered under
// their vanilla ids when this class loads (some as registry entries, as the code uses them).
package net.minecraft;

/**
 * Only these fifteen sounds are registered, while vanilla SoundEvents registers every game sound,
 * so any other sound id has no registry entry here.
 */
public class class_3417 {
    public static final class_3414 field_14675 = register("block.wood.break");
    public static final class_3414 field_14721 = register("entity.lightning_bolt.thunder");
    public static final class_3414 field_14756 = register("entity.generic.splash");
    public static final class_3414 field_14876 = register("entity.drowned.swim");
    public static final class_6880.class_6883<class_3414> field_14896 = registerReference("block.beacon.power_select");
    public static final class_3414 field_14946 = register("weather.rain");
    public static final class_3414 field_15020 = register("weather.rain.above");
    public static final class_3414 field_15081 = register("item.bottle.empty");
    public static final class_3414 field_21076 = register("block.nether_bricks.break");
    public static final class_3414 field_23116 = register("block.respawn_anchor.charge");
    public static final class_6880.class_6883<class_3414> field_23117 = registerReference("block.respawn_anchor.deplete");
    public static final class_3414 field_28606 = register("block.candle.extinguish");
    public static final class_3414 field_42593 = register("event.mob_effect.bad_omen");
    public static final class_3414 field_47193 = register("entity.breeze.wind_burst");
    public static final class_6880.class_6883<class_3414> field_49044 = registerReference("entity.wind_charge.wind_burst");

    private static class_3414 register(String id) {
        return class_2378.method_10226(class_7923.field_41172, id, class_3414.method_47908(class_2960.method_60656(id)));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        return class_2378.method_47985(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }
}
