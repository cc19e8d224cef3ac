package net.jaltevia.block;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.storm.TornadoEntity;

/**
 * A tornado always rips this block into dispeller debris, which dispels tornadoes when it
 * collides, when it touches water, or while a tornado keeps carrying it.
 */
public class TornadoDispellerBlock extends class_2248 {
    /**
     * World time of the last carried dispel each tornado counted.
     */
    private static final Map<TornadoEntity, Long> LAST_CARRIED_DISPEL = new WeakHashMap<>();

    public TornadoDispellerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Dispels every active tornado in this world whose grab distance reaches pos. Carried debris
     * calls this every tick, so a carried call counts for a tornado at most once per 60 ticks.
     */
    public static void dispel(class_3218 world, class_2338 pos, boolean carried) {
        long time = world.method_8510();
        for (TornadoEntity tornado : Global.activeTornadoes) {
            if (tornado.method_37908() != world || Utils.distanceXZ(pos, tornado.method_24515()) > tornado.getPullRadius()) {
                continue;
            }
            if (carried) {
                Long last = LAST_CARRIED_DISPEL.get(tornado);
                if (last != null && time - last < 60) {
                    continue;
                }
                LAST_CARRIED_DISPEL.put(tornado, time);
            }
            tornado.dispel();
        }
    }
}
