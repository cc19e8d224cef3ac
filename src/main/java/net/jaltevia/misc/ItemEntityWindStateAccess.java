package net.jaltevia.misc;

/**
 * Wind and turbine state of an item entity, implemented by the item entity mixin.
 */
public interface ItemEntityWindStateAccess
{
    void setWindAffected(boolean windAffected);

    boolean isWindAffected();

    void setTurbineAffected(boolean turbineAffected);

    boolean isTurbineAffected();

    void enableTurbineMotion();

    void disableTurbineMotion();
}
