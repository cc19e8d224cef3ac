package net.jaltevia.entity.breezling;

import net.minecraft.class_243;

/**
 * The <code>WindManipulator</code> interface shall be applied to entities that draw wind particles
 * towards themselves, such as players manipulating wind or breezlings.
 */
public interface WindManipulator
{
    /**
     * Returns the position that manipulated wind moves towards.
     *
     * @return the manipulation position.
     */
    class_243 getManipulationPosition();
    /**
     * Returns whether this manipulator may still manipulate wind.
     *
     * @return true while the manipulator is valid.
     */
    boolean isValid();
    /**
     * Returns whether this manipulator is a breeze.
     *
     * @return true for breezes.
     */
    boolean isBreeze();
    /**
     * Returns the index of the special particle effect of this manipulator, 0 for none.
     *
     * @return the effect index.
     */
    byte getFXIndex();
}
