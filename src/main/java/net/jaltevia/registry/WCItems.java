package net.jaltevia.registry;

import java.util.function.Function;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9331;
import net.jaltevia.WeatherClassic;
import net.jaltevia.item.WindCore;

/**
 * The mod's items, with the item component and the player attributes that go with them. All of
 * them register when this class loads: PlayerEntityMixin reads the attributes while the player's
 * default attributes are built, which may come before WeatherClassic.onInitialize.
 */
public class WCItems {
    /**
     * Set while a storm infuser has raised the core it holds; removed once the core is taken out.
     */
    public static final class_9331<class_9279> CORE_FLARE = class_2378.method_10230(class_7923.field_49658, id("core_flare"),
            class_9331.<class_9279>method_57873().method_57881(class_9279.field_49303).method_57882(class_9279.field_49305).method_57880());

    /**
     * Above 0 while the player uses a wind core (the core's level, 1 to 5). Tracked, so clients
     * see it too.
     */
    public static final class_6880<class_1320> WIND_MANIPULATION = registerAttribute("wind_manipulation");
    public static final class_6880<class_1320> SUMMON_VORTEX = registerAttribute("summon_vortex");

    public static final class_1792 WIND_VESSEL = register("wind_vessel", class_1792::new, new class_1792.class_1793());
    public static final class_1792 FILLED_WIND_VESSEL = register("filled_wind_vessel", class_1792::new, new class_1792.class_1793());
    public static final class_1792 FLYING_FISH_FILLET = register("flying_fish_fillet", class_1792::new,
            new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.1f).method_19242()));
    public static final class_1792 WATERSPOUT_WHIRLWIND = register("waterspout_whirlwind", class_1792::new, new class_1792.class_1793());
    public static final class_1792 TORNADO_WHIRLWIND = register("tornado_whirlwind", class_1792::new, new class_1792.class_1793());
    public static final class_1792 WEATHER_READER = register("weather_reader", class_1792::new, new class_1792.class_1793());

    // One core per level; each second of use wears one point, so higher cores last longer
    public static final class_1792 WIND_CORE_1 = registerCore(WindCore.WindCoreLevel.LEVEL_1);
    public static final class_1792 WIND_CORE_2 = registerCore(WindCore.WindCoreLevel.LEVEL_2);
    public static final class_1792 WIND_CORE_3 = registerCore(WindCore.WindCoreLevel.LEVEL_3);
    public static final class_1792 WIND_CORE_4 = registerCore(WindCore.WindCoreLevel.LEVEL_4);
    public static final class_1792 WIND_CORE_5 = registerCore(WindCore.WindCoreLevel.LEVEL_5);

    /**
     * Everything above registers when this class loads; calling this makes sure it has.
     */
    public static void init() {
    }

    private static class_1792 registerCore(WindCore.WindCoreLevel level) {
        int number = level.getByte() + 1;
        return register("wind_core_" + number, settings -> new WindCore(level, settings), new class_1792.class_1793().method_7895(60 * number));
    }

    private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id(id));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }

    private static class_6880<class_1320> registerAttribute(String id) {
        return class_2378.method_47985(class_7923.field_41190, id(id),
                new class_1329("attribute.name." + WeatherClassic.namespace + "." + id, 0.0, 0.0, 5.0).method_26829(true));
    }

    private static class_2960 id(String id) {
        return class_2960.method_60655(WeatherClassic.namespace, id);
    }
}
