package net.jaltevia.global;

import net.minecraft.class_1937;

/**
 * Common shape of the world-bound state objects held by Global, Weather and Wind.
 */
public interface IGlobal {
    class_1937 getWorld();
}
