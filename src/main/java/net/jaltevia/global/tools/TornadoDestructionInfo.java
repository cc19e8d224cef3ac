package net.jaltevia.global.tools;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2389;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8923;
import net.jaltevia.help.Materials;
import net.jaltevia.help.MutableQuad;
import net.jaltevia.help.OneOrBoth;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.TornadoStats;

/**
 * Block table of the tornado ripper: how a tornado type treats a block state, what a block that
 * survived a rip is replaced with, and whether a broken block drops.
 */
public final class TornadoDestructionInfo {

    /**
     * Kind of a block for the ripper (A), the state itself (B), replacement info, null until a
     * failed rip fills it (C), and whether the block is sturdy enough to shield the blocks under
     * it for 20 ticks (D). A new object on every call, since the ripper mutates A and C. Null
     * means the block is ignored: air, fluids and unbreakable blocks.
     */
    public static MutableQuad<BlockDestroyType, class_2680, OneOrBoth<class_2680, BlockDestroyType>, Boolean> getInteractType(class_2680 state, TornadoStats.Type type) {
        class_2248 block = state.method_26204();
        float hardness = block.method_36555();
        if (state.method_26215() || hardness < 0 || block instanceof class_2404) {
            return null;
        }
        // 1 for STAGE2 up to 4 for STAGE5. STAGEX uses its custom rip type and a spout is 0.
        byte lvl = TornadoStats.get(type).ripType.asByte();
        boolean sturdy = Materials.isStone(state) || Materials.isBricks(state);
        BlockDestroyType kind;
        if (state.method_27852(WCBlocks.TORNADO_DISPELLER) || state.method_27852(class_2246.field_10375)) {
            // Dispellers and field_10375 are worth their debris, so they are never just destroyed.
            kind = BlockDestroyType.MUST_RIP;
        } else if (block.method_9520() >= 1200.0F) {
            kind = BlockDestroyType.PROTECT;
        } else if (hardness == 0 || state.method_45474() || block instanceof class_8923 || block instanceof class_2389) {
            // Plants and other instantly broken or replaceable blocks, glass and panes
            kind = BlockDestroyType.BREAK;
        } else if (sturdy) {
            // Stone and bricks are only ripped by STAGE4 and STAGE5, and weaker types rarely
            // break them.
            kind = lvl >= 3 ? BlockDestroyType.RARE_RIP : BlockDestroyType.RARE_BREAK;
        } else if (Materials.isAggregate(state) || Materials.isDirt(state) || hardness > lvl) {
            // Ground, and blocks harder than the level (e.g. logs and planks, 2.0, below STAGE3)
            kind = BlockDestroyType.RARE_RIP;
        } else {
            kind = BlockDestroyType.RIP;
        }
        return MutableQuad.of(kind, state, null, sturdy);
    }

    /**
     * What a block that was neither ripped nor destroyed becomes: dirt-like ground becomes
     * field_10566 or field_10253 and field_10566 becomes field_10253; any block with a "stripped_"
     * or "cracked_" form (logs, wood, bricks, tiles) becomes that form with its properties kept.
     * Null keeps the block, as does the lowest destruction level. The additional part is REPLACE
     * at the highest destruction level and RARE_REPLACE below it.
     */
    public static OneOrBoth<class_2680, BlockDestroyType> getReplaceableState(class_2680 state, TornadoStats.Type type, byte destructionLvl) {
        if (destructionLvl <= 0) {
            return null;
        }
        BlockDestroyType kind = destructionLvl > 1 ? BlockDestroyType.REPLACE : BlockDestroyType.RARE_REPLACE;
        if (state.method_27852(class_2246.field_10566)) {
            return OneOrBoth.of(class_2246.field_10253.method_9564(), null, kind);
        }
        if (Materials.isDirt(state) && !state.method_27852(class_2246.field_10253)) {
            return OneOrBoth.of(class_2246.field_10566.method_9564(), class_2246.field_10253.method_9564(), kind);
        }
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        Optional<class_2248> form = class_7923.field_41175.method_17966(id.method_45138("stripped_"));
        if (form.isEmpty()) {
            form = class_7923.field_41175.method_17966(id.method_45138("cracked_"));
        }
        if (form.isEmpty()) {
            return null;
        }
        class_2680 replaced = form.get().method_9564();
        for (class_2769<?> property : state.method_28501()) {
            replaced = copy(state, replaced, property);
        }
        return OneOrBoth.of(replaced, null, kind);
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_47968(property, from.method_11654(property));
    }

    /**
     * Whether a block the tornado breaks drops its items. Replaceable blocks such as grass and
     * vines drop nothing.
     */
    public static boolean shouldStateDrop(class_2680 state) {
        return !state.method_45474();
    }

    public enum BlockDestroyType {
        /**
         * Never touched. Its presence shields nearby blocks that cannot see the sky for 80 ticks.
         */
        PROTECT,
        RIP,
        /**
         * Ripped with the rare chance, destroyed with three times that chance when the rip fails.
         */
        RARE_RIP,
        /**
         * Never destroyed when the rip fails.
         */
        MUST_RIP,
        BREAK,
        /**
         * Broken with the second, smaller destroy chance.
         */
        RARE_BREAK,
        REPLACE,
        /**
         * Replaced with the second, smaller replace chance.
         */
        RARE_REPLACE;

        public boolean isRip() {
            return this == RIP || this == RARE_RIP || this == MUST_RIP;
        }

        public boolean isBreak() {
            return this == BREAK || this == RARE_BREAK;
        }

        public boolean isReplace() {
            return this == REPLACE || this == RARE_REPLACE;
        }
    }
}
