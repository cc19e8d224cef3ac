// Stand-in for the host: Minecraft's class_2246 (Blocks): the vanilla blocks the stand-in knows, each
// registered in the block registry.
package net.minecraft;

import java.util.function.Function;

/**
 * In this stub, air, grass_block, sand, red_sand, gravel, oak_log, stripped_oak_log, wheat,
 * farmland, mud, tnt, fire, ladder, magma_block and bamboo are plain class_2248, with no
 * properties or behaviour of their own. In Minecraft each has its own block class: logs carry an
 * axis, sand and gravel fall, wheat grows and farmland holds moisture. The settings here also
 * leave out the sounds, map colours, light levels and tool requirements that Minecraft's settings
 * give.
 */
public class class_2246 {
    public static final class_2248 field_10124 = reg("air", class_2248::new, s().method_9634().method_51371().method_26250());
    public static final class_2248 field_10340 = reg("stone", class_2248::new, s().method_9629(1.5F, 6.0F));
    public static final class_2248 field_10219 = reg("grass_block", class_2248::new, s().method_9632(0.6F));
    public static final class_2248 field_10566 = reg("dirt", class_2248::new, s().method_9632(0.5F));
    public static final class_2248 field_10253 = reg("coarse_dirt", class_2248::new, s().method_9632(0.5F));
    public static final class_2248 field_10445 = reg("cobblestone", class_2248::new, s().method_9629(2.0F, 6.0F));
    public static final class_2248 field_10161 = reg("oak_planks", class_2248::new, s().method_9629(2.0F, 3.0F));
    public static final class_2248 field_9987 = reg("bedrock", class_2248::new, s().method_9629(-1.0F, 3600000.0F));
    public static final class_2248 field_10382 = reg("water", st -> new class_2404(class_3612.field_15910, st), s().method_9634().method_51371().method_51177().method_9632(100.0F));
    public static final class_2248 field_10164 = reg("lava", st -> new class_2404(class_3612.field_15908, st), s().method_9634().method_51371().method_51177().method_9632(100.0F));
    public static final class_2248 field_10102 = reg("sand", class_2248::new, s().method_9632(0.5F));
    public static final class_2248 field_10534 = reg("red_sand", class_2248::new, s().method_9632(0.5F));
    public static final class_2248 field_10255 = reg("gravel", class_2248::new, s().method_9632(0.6F));
    public static final class_2248 field_10431 = reg("oak_log", class_2248::new, s().method_9632(2.0F));
    public static final class_2248 field_10519 = reg("stripped_oak_log", class_2248::new, s().method_9632(2.0F));
    public static final class_2248 field_10503 = reg("oak_leaves", class_2397::new, s().method_9632(0.2F).method_22488());
    public static final class_2248 field_28673 = reg("azalea_leaves", class_2397::new, s().method_9632(0.2F).method_22488());
    public static final class_2248 field_28674 = reg("flowering_azalea_leaves", class_2397::new, s().method_9632(0.2F).method_22488());
    public static final class_2248 field_42731 = reg("cherry_leaves", class_8167::new, s().method_9632(0.2F).method_22488());
    public static final class_2248 field_54714 = reg("pale_oak_leaves", class_2397::new, s().method_9632(0.2F).method_22488());
    public static final class_2248 field_10033 = reg("glass", class_8923::new, s().method_9632(0.3F).method_22488());
    public static final class_2248 field_10285 = reg("glass_pane", class_2389::new, s().method_9632(0.3F).method_22488());
    public static final class_2248 field_10479 = reg("short_grass", class_2526::new, s().method_9634().method_51371());
    public static final class_2248 field_10182 = reg("dandelion", class_2356::new, s().method_9634());
    public static final class_2248 field_10428 = reg("dead_bush", class_2311::new, s().method_9634().method_51371());
    public static final class_2248 field_10293 = reg("wheat", class_2248::new, s().method_9634());
    public static final class_2248 field_10362 = reg("farmland", class_2248::new, s().method_9632(0.6F));
    public static final class_2248 field_37576 = reg("mud", class_2248::new, s().method_9632(0.5F));
    public static final class_2248 field_10375 = reg("tnt", class_2248::new, s());
    public static final class_2248 field_10104 = reg("bricks", class_2248::new, s().method_9629(2.0F, 6.0F));
    public static final class_2248 field_10540 = reg("obsidian", class_2248::new, s().method_9629(50.0F, 1200.0F));
    public static final class_2248 field_10036 = reg("fire", class_2248::new, s().method_9634().method_51371());
    public static final class_2248 field_9983 = reg("ladder", class_2248::new, s().method_9632(0.4F).method_22488());
    public static final class_2248 field_10149 = reg("oak_door", class_2323::new, s().method_9632(3.0F).method_22488());
    public static final class_2248 field_10137 = reg("oak_trapdoor", class_2533::new, s().method_9632(3.0F).method_22488());
    public static final class_2248 field_10494 = reg("stone_button", st -> new class_2269(20, st), s().method_9634().method_9632(0.5F));
    public static final class_2248 field_10282 = reg("daylight_detector", class_2309::new, s().method_9632(0.2F));
    public static final class_2248 field_10069 = reg("red_bed", class_2244::new, s().method_9632(0.2F).method_22488());
    public static final class_2248 field_10092 = reg("magma_block", class_2248::new, s().method_9632(0.5F));
    public static final class_2248 field_10211 = reg("bamboo", class_2248::new, s().method_9632(1.0F).method_22488());
    public static final class_2248 field_10336 = reg("torch", class_2527::new, s().method_9634());
    public static final class_2248 field_17350 = reg("campfire", class_3922::new, s().method_9632(2.0F).method_22488());
    public static final class_2248 field_27099 = reg("candle", class_5544::new, s().method_9632(0.1F).method_22488());
    public static final class_2248 field_27879 = reg("powder_snow", class_5635::new, s().method_9632(0.25F).method_9634());
    public static final class_2248 field_10491 = reg("snow_block", class_2248::new, s().method_9632(0.2F));
    public static final class_2248 field_47039 = reg("chiseled_tuff", class_2248::new, s().method_9629(1.5F, 6.0F));

    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }

    private static class_2248 reg(String id, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }
}
