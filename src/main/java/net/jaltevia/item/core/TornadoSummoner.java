package net.jaltevia.item.core;

import net.minecraft.class_243;

/**
 * The <code>TornadoSummoner</code> interface shall be applied to tornado spawning items that MUST take the player
 * to a "warp" dimension in order to summon a functional tornado.
 */
public interface TornadoSummoner
{
    /**
     * Sets the position of the tornado that will manifest in a "warp" dimension.
     *
     * @param tornadoPosition the position of the to be summoned tornado.
     */
    void setTornadoPosition(class_243 tornadoPosition);
    /**
     * Returns the position of, if available to, the tornado that will manifest in a "warp" dimension.
     *
     * @return the position of the to be summoned tornado.
     */
    class_243 getTornadoPosition();
    /**
     * Executes the dissipation of the tornado in question. During normal use case scenarios
     * this method should be called when a player cancels tornado creation, or
     * a specific delay has passed without successful summon of the tornado.
     */
    void dissipateTornado();
}
