package net.jaltevia.block;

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
    public TornadoDispellerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Dispels every active tornado in this world whose grab distance reaches pos, whether the
     * dispeller is carried (every tick) or has landed in water.
     */
    public static void dispel(class_3218 world, class_2338 pos, boolean carried) {
        for (TornadoEntity tornado : Global.activeTornadoes) {
            if (tornado.method_37908() == world && Utils.distanceXZ(pos, tornado.method_24515()) <= tornado.getPullRadius()) {
                tornado.dispel();
            }
        }
    }
}
