// Stand-in for the host: Minecraft's class_362 (AbstractParentElement), the base of screens.
package net.minecraft;

public abstract class class_362 implements class_4069 {
}
