// Stand-in for the host: Minecraft's class_3968 (AbstractZombieModel).
package net.minecraft;

public abstract class class_3968<S extends class_10086> extends class_572<S> {
    protected class_3968(class_630 root) { super(root); }
}
