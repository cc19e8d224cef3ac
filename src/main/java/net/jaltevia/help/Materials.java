package net.jaltevia.help;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_7923;
import net.jaltevia.block.VentilatedCellBlock;

/**
 * Kinds of block states in the manner of the old block materials, for both sides. Most are
 * matched by the block's id path, so every variant of a block (stairs, slabs, walls) counts too.
 */
public final class Materials {

    /**
     * Loose ground: sand, gravel and concrete powder.
     */
    public static boolean isAggregate(class_2680 state) {
        String path = path(state);
        return path.endsWith("sand") || path.endsWith("gravel") || path.endsWith("concrete_powder");
    }

    /**
     * Stone-like blocks: any "stone" but redstone and glowstone, the other base stones, and ores.
     */
    public static boolean isStone(class_2680 state) {
        String path = path(state);
        return path.contains("stone") && !path.contains("redstone") && !path.contains("glowstone")
                || path.contains("deepslate") || path.contains("granite") || path.contains("diorite")
                || path.contains("andesite") || path.contains("tuff") || path.contains("basalt") || path.endsWith("_ore");
    }

    /**
     * Logs, woods, stems and hyphae, stripped or not.
     */
    public static boolean isLog(class_2680 state) {
        String path = path(state);
        return path.endsWith("_log") || path.endsWith("_wood") || path.endsWith("_stem") || path.endsWith("_hyphae");
    }

    public static boolean isBricks(class_2680 state) {
        return path(state).contains("brick");
    }

    public static boolean isLeaves(class_2680 state) {
        return state.method_26164(class_3481.field_15503);
    }

    /**
     * The water block itself.
     */
    public static boolean isWater(class_2680 state) {
        return state.method_27852(class_2246.field_10382);
    }

    /**
     * Anything holding water: the water block, water plants and waterlogged blocks.
     */
    public static boolean isOcean(class_2680 state) {
        return state.method_26227().method_15767(class_3486.field_15517);
    }

    /**
     * Sand, red sand, suspicious sand and soul sand.
     */
    public static boolean isSand(class_2680 state) {
        return path(state).endsWith("sand");
    }

    public static boolean isRedSand(class_2680 state) {
        return path(state).equals("red_sand");
    }

    /**
     * Dirt of every kind, grass blocks, podzol, mycelium and farmland.
     */
    public static boolean isDirt(class_2680 state) {
        String path = path(state);
        return path.contains("dirt") || path.equals("grass_block") || path.equals("podzol") || path.equals("mycelium") || path.equals("farmland");
    }

    /**
     * Snow layers, snow blocks and powder snow.
     */
    public static boolean isSnow(class_2680 state) {
        return path(state).contains("snow");
    }

    /**
     * Blocks that wind passes through although they are solid.
     */
    public static boolean isVentilated(class_2680 state) {
        return state.method_26204() instanceof VentilatedCellBlock;
    }

    private static String path(class_2680 state) {
        return class_7923.field_41175.method_10221(state.method_26204()).method_12832();
    }
}
