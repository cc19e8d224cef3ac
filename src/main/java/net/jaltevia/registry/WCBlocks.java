/*
 * Creates and registers every block of the mod, along with its block entity types, from static
 * field initializers that run in text order when the class loads. Most blocks go through register,
 * which adds a block item after the block; PUDDLE alone uses registerBlock and so gets no item.
 * The block entity types are built from the block fields above them, and several block variants
 * share one type.
 */
package net.jaltevia.registry;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.AdjustableCanopyBlock;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.block.SirenBlock;
import net.jaltevia.block.StormInfuserBlock;
import net.jaltevia.block.TornadoDetectorBlock;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.VentilatedCellBlock;
import net.jaltevia.block.WindChannelBlock;
import net.jaltevia.block.entity.SirenBlockEntity;
import net.jaltevia.block.entity.StormInfuserBlockEntity;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.entity.VentilatedCellBlockEntity;
import net.jaltevia.block.entity.WindChannelBlockEntity;

/**
 * The mod's blocks, their block items and block entity types. All of them register when this
 * class loads; the block entity types come last, since they name their blocks.
 */
public class WCBlocks {
    /**
     * Each string is the block's registry path under WeatherClassic.namespace and has to stay
     * unique among the blocks.
     */
    public static final class_2248 TORNADO_DETECTOR = register("tornado_detector", TornadoDetectorBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f));
    public static final class_2248 TORNADO_DISPELLER = register("tornado_dispeller", TornadoDispellerBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f));
    /**
     * TURBINE and WEATHERED_TURBINE come from the same TurbineBlock constructor and differ only by
     * id; both feed TURBINE_BLOCK_ENTITY below.
     */
    public static final class_2248 TURBINE = register("turbine", TurbineBlock::new, class_4970.class_2251.method_9637().method_9632(3.5f));
    public static final class_2248 WEATHERED_TURBINE = register("weathered_turbine", TurbineBlock::new, class_4970.class_2251.method_9637().method_9632(3.5f));
    /**
     * The three wind channel variants likewise share WindChannelBlock and one block entity type,
     * WIND_CHANNEL_BLOCK_ENTITY.
     */
    public static final class_2248 WIND_CHANNEL = register("wind_channel", WindChannelBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f));
    public static final class_2248 WEATHERED_WIND_CHANNEL = register("weathered_wind_channel", WindChannelBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f));
    public static final class_2248 INTAKE_WEATHERED_WIND_CHANNEL = register("intake_weathered_wind_channel", WindChannelBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f));
    // The infuser and the cell show the item they hold, so they are see-through
    public static final class_2248 STORM_INFUSER = register("storm_infuser", StormInfuserBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f).method_22488());
    public static final class_2248 VENTILATED_CELL = register("ventilated_cell", VentilatedCellBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f).method_22488());
    public static final class_2248 SIREN = register("siren", SirenBlock::new, class_4970.class_2251.method_9637().method_9632(3.0f));
    /**
     * The canopy is see-through like the infuser and the cell, with a lower strength of 2.0f.
     */
    public static final class_2248 ADJUSTABLE_CANOPY = register("adjustable_canopy", AdjustableCanopyBlock::new, class_4970.class_2251.method_9637().method_9632(2.0f).method_22488());
    // Left by the weather, not placed by players, so it has no item
    public static final class_2248 PUDDLE = registerBlock("puddle", PuddleBlock::new, class_4970.class_2251.method_9637().method_9634().method_22488().method_51371());

    /**
     * Block entity ids reuse block paths such as siren without a clash, because they go into a
     * separate registry; each type lists the blocks that may carry it.
     */
    public static final class_2591<SirenBlockEntity> SIREN_BLOCK_ENTITY = registerBlockEntity("siren", SirenBlockEntity::new, SIREN);
    public static final class_2591<StormInfuserBlockEntity> STORM_INFUSER_BLOCK_ENTITY = registerBlockEntity("storm_infuser", StormInfuserBlockEntity::new, STORM_INFUSER);
    /**
     * Listing both turbine variants lets either block carry a TurbineBlockEntity.
     */
    public static final class_2591<TurbineBlockEntity> TURBINE_BLOCK_ENTITY = registerBlockEntity("turbine", TurbineBlockEntity::new, TURBINE, WEATHERED_TURBINE);
    public static final class_2591<VentilatedCellBlockEntity> VENTILATED_CELL_BLOCK_ENTITY = registerBlockEntity("ventilated_cell", VentilatedCellBlockEntity::new, VENTILATED_CELL);
    public static final class_2591<WindChannelBlockEntity> WIND_CHANNEL_BLOCK_ENTITY = registerBlockEntity("wind_channel", WindChannelBlockEntity::new, WIND_CHANNEL, WEATHERED_WIND_CHANNEL, INTAKE_WEATHERED_WIND_CHANNEL);

    /**
     * Everything above registers when this class loads; calling this makes sure it has.
     */
    public static void init() {
    }

    /**
     * Returns the registered block itself after also registering an item for it, so the field
     * holds the instance that sits in the block registry.
     */
    private static class_2248 register(String id, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_2248 block = registerBlock(id, factory, settings);
        // Runs only after registerBlock has returned the registered block, which this item is made
        // from.
        class_1802.method_7989(block);
        return block;
    }

    /**
     * Builds the registry key first and gives it to the settings through method_63500 before the
     * factory runs, so the block is constructed already holding the id it is then registered
     * under.
     */
    private static class_2248 registerBlock(String id, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(WeatherClassic.namespace, id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }

    private static <T extends class_2586> class_2591<T> registerBlockEntity(String id, class_2591.class_5559<T> factory, class_2248... blocks) {
        // Set.of throws on a duplicate block in the list and on a null one, which is what a block
        // field read before its initializer ran would give.
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(WeatherClassic.namespace, id), new class_2591<>(factory, Set.of(blocks)));
    }
}
