/*
 * Block that turns tornado proximity into a redstone signal. Being added schedules the first
 * check. Each scheduled tick scans Global.activeTornadoes, sets POWERED when any tornado in the
 * same world lies within ModConfig's detector range, and schedules the next check. This keeps the
 * scan repeating every CHECK_TICKS.
 */
package net.jaltevia.block;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.storm.TornadoEntity;

/**
 * POWERED while an active tornado in this world stands within the detector range (horizontally),
 * rechecked on a scheduled tick every 20 ticks; while powered it gives its neighbours redstone
 * power 15.
 */
public class TornadoDetectorBlock extends class_2248 {
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * Recheck interval in ticks, so a tornado entering range can take up to 20 ticks to power the
     * detector.
     */
    private static final int CHECK_TICKS = 20;

    public TornadoDetectorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Starts the tick chain; without this first scheduled tick method_9588 never runs.
        world.method_64310(pos, this, CHECK_TICKS);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean powered = false;
        for (TornadoEntity tornado : Global.activeTornadoes) {
            // Distance is horizontal only, so height differences are ignored. The comparison is
            // inclusive: with a range of 10, a tornado exactly 10 blocks away horizontally counts.
            if (tornado.method_37908() == world && Utils.distanceXZ(pos, tornado.method_24515()) <= ModConfig.getTornadoDetectorRange()) {
                powered = true;
            }
        }
        if (powered != state.method_11654(POWERED)) {
            // Flag 3 also updates the neighbours, so they read the new power
            world.method_8652(pos, state.method_11657(POWERED, powered), 3);
        }
        // Rescheduled whether or not the state changed, which keeps the periodic check alive.
        world.method_64310(pos, this, CHECK_TICKS);
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        // Marks the block as a power source so neighbours query method_9524.
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Full strength 15 towards every side while powered, 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }
}
