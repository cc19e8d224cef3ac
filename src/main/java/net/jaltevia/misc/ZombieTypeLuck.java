/*
 * Declares one accessor that returns an Integer-typed class_2940 value to implementers.
 */
package net.jaltevia.misc;

import net.minecraft.class_2940;

public interface ZombieTypeLuck
{
    class_2940<Integer> getOldZombieData();
}
