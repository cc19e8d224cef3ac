package net.jaltevia.misc;

/**
 * A mob that hides when scared by a siren during a tornado, implemented by the villager mixin.
 */
public interface TornadoFearing
{
    void scare();

    boolean isScared();
}
