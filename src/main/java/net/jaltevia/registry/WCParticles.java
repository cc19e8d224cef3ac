package net.jaltevia.registry;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.jaltevia.WeatherClassic;

/**
 * The mod's particle types. The client registers a factory for each of them.
 */
public class WCParticles {
    public static final class_2400 WIND_PARTICLE = register("wind");
    public static final class_2400 TORNADO_PARTICLE = register("tornado");
    public static final class_2400 TORNADO_WIND_PARTICLE = register("tornado_wind");
    public static final class_2400 STORM_CLOUD_PARTICLE = register("storm_cloud");
    public static final class_2400 LEAF_PARTICLE = register("leaf");
    public static final class_2400 WIND_CORE_TORNADO_PARTICLE = register("wind_core_tornado");

    /**
     * The types above register when this class loads; calling this makes sure it has.
     */
    public static void init() {
    }

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655(WeatherClassic.namespace, id), FabricParticleTypes.simple());
    }
}
