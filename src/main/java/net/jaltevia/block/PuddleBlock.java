package net.jaltevia.block;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_10225;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2311;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_2526;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Thin layer of rain water lying on solid ground. FLOOD_DIST 0 is a plain puddle; a flood starts
 * at 1 and, on its scheduled tick, spreads to the free sides with the next distance until
 * MAX_FLOOD_DIST.
 */
public class PuddleBlock extends class_2248 {
    private static final int MAX_FLOOD_DIST = 4;
    public static final class_2758 FLOOD_DIST = class_2758.method_11867("flood_dist", 0, MAX_FLOOD_DIST);
    /**
     * Small plants a new puddle takes the place of. They drop as items.
     */
    public static final Set<class_2248> replaceableBlocks = class_7923.field_41175.method_10220()
            .filter(b -> b instanceof class_2526 || b instanceof class_2356 || b instanceof class_2311)
            .collect(Collectors.toSet());
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 1, 16);
    private static final class_2350[] SIDES = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039};

    public PuddleBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Whether the block below can hold a puddle: its top face must be full and solid.
     */
    public static boolean validBelow(class_1922 world, class_2680 below, class_2338 belowPos) {
        return below.method_26206(world, belowPos, class_2350.field_11036);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FLOOD_DIST);
    }

    /**
     * Only an empty position on valid ground.
     */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return world.method_22347(pos) && validBelow(world, world.method_8320(pos.method_10074()), pos.method_10074());
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // The puddle goes when its ground does
        return validBelow(world, world.method_8320(pos.method_10074()), pos.method_10074()) ? state : class_2246.field_10124.method_9564();
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int dist = state.method_11654(FLOOD_DIST);
        if (dist <= 0 || dist >= MAX_FLOOD_DIST) {
            return;
        }
        for (class_2350 dir : SIDES) {
            class_2338 next = pos.method_10093(dir);
            if (state.method_26184(world, next)) {
                world.method_8501(next, state.method_11657(FLOOD_DIST, dist + 1));
                world.method_64310(next, this, 5);
            }
        }
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
