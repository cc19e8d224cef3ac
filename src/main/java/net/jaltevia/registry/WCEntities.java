/*
 * Builds and registers eleven entity types, one per static field, through register; init then adds
 * default attributes for every type except DEBRIS. The six tornado stages share TornadoEntity's
 * constructor, their spawn group and a 1.0 by 2.0 box, and differ only by id. Because the fields
 * register during class initialization, the first code that reads any one of them triggers the
 * whole set.
 */
package net.jaltevia.registry;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8949;
import net.jaltevia.WeatherClassic;
import net.jaltevia.entity.breezling.BreezlingEntity;
import net.jaltevia.entity.flying_fish.FlyingFishEntity;
import net.jaltevia.entity.gale_wight.GaleWightEntity;
import net.jaltevia.entity.waddler.WaddlerEntity;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.debris.DebrisEntity;

/**
 * The mod's entity types. They register while this class initializes, not in init():
 * WeatherClassic copies the tornado types into its own fields while it loads, before init() runs.
 */
public class WCEntities {
    // One type per tornado stage; TornadoEntity tells them apart by type
    public static final class_1299<TornadoEntity> SPOUT = register("spout", TornadoEntity::new, class_1311.field_17715, 1.0f, 2.0f);
    public static final class_1299<TornadoEntity> STAGE2 = register("stage2", TornadoEntity::new, class_1311.field_17715, 1.0f, 2.0f);
    public static final class_1299<TornadoEntity> STAGE3 = register("stage3", TornadoEntity::new, class_1311.field_17715, 1.0f, 2.0f);
    public static final class_1299<TornadoEntity> STAGE4 = register("stage4", TornadoEntity::new, class_1311.field_17715, 1.0f, 2.0f);
    public static final class_1299<TornadoEntity> STAGE5 = register("stage5", TornadoEntity::new, class_1311.field_17715, 1.0f, 2.0f);
    public static final class_1299<TornadoEntity> STAGEX = register("stagex", TornadoEntity::new, class_1311.field_17715, 1.0f, 2.0f);
    /**
     * Debris gets a square 0.98 box in width and height, just under one block.
     */
    public static final class_1299<DebrisEntity> DEBRIS = register("debris", DebrisEntity::new, class_1311.field_17715, 0.98f, 0.98f);
    /**
     * BREEZLING, WADDLER and GALE_WIGHT share one spawn group, while FLYING_FISH has a group of
     * its own.
     */
    public static final class_1299<BreezlingEntity> BREEZLING = register("breezling", BreezlingEntity::new, class_1311.field_6302, 0.6f, 0.9f);
    public static final class_1299<FlyingFishEntity> FLYING_FISH = register("flying_fish", FlyingFishEntity::new, class_1311.field_24460, 0.5f, 0.3f);
    public static final class_1299<WaddlerEntity> WADDLER = register("waddler", WaddlerEntity::new, class_1311.field_6302, 0.6f, 1.0f);
    public static final class_1299<GaleWightEntity> GALE_WIGHT = register("gale_wight", GaleWightEntity::new, class_1311.field_6302, 0.8f, 2.0f);

    /**
     * Registers the default attributes of the living types; each mob sets its own base values
     * where they differ.
     */
    public static void init() {
        // All six stage types get the same default attribute builder that FLYING_FISH uses too; a
        // stage left out of this list would have no default attributes.
        for (class_1299<TornadoEntity> tornado : List.of(SPOUT, STAGE2, STAGE3, STAGE4, STAGE5, STAGEX)) {
            FabricDefaultAttributeRegistry.register(tornado, class_1308.method_26828());
        }
        // BREEZLING takes its builder from class_8949 rather than from the shared ones, while
        // WADDLER and GALE_WIGHT share the class_1588 builder.
        FabricDefaultAttributeRegistry.register(BREEZLING, class_8949.method_55014());
        FabricDefaultAttributeRegistry.register(FLYING_FISH, class_1308.method_26828());
        FabricDefaultAttributeRegistry.register(WADDLER, class_1588.method_26918());
        FabricDefaultAttributeRegistry.register(GALE_WIGHT, class_1588.method_26918());
    }

    /**
     * Builds the key first, hands it to the builder's final step and registers under that same
     * key, so the type and its registry entry carry one id.
     */
    private static <T extends class_1297> class_1299<T> register(String id, class_1299.class_4049<T> factory, class_1311 group, float width, float height) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(WeatherClassic.namespace, id));
        // Width and height go to method_17687 in that order as the entity's box size.
        return class_2378.method_39197(class_7923.field_41177, key, class_1299.class_1300.method_5903(factory, group).method_17687(width, height).method_5905(key));
    }
}
