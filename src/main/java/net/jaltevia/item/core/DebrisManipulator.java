package net.jaltevia.item.core;

import net.jaltevia.storm.debris.DebrisEntity;

/**
 * The <code>DebrisManipulator</code> interface shall be applied to any tornados that also interact with debris,
 * for example a tornado that picks up and affects debris entities.
 */
public interface DebrisManipulator
{
    /**
     * Returns the debris entity currently being picked up, affected, by the tornado.
     *
     * @return the debris entity being picked up by the tornado.
     */
    DebrisEntity getManipulatingDebris();
    /**
     * Set to the debris entity currently being picked up, affected, by the tornado.
     */
    void setManipulatingDebris(DebrisEntity debrisEntity);
}
