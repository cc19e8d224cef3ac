// Stand-in for the host: Minecraft's class_968 (ZombieBaseEntityRenderer).
package net.minecraft;

public abstract class class_968<T extends class_1642, S extends class_10086, M extends class_623<S>> extends class_909<T, S, M> {
    protected class_968(class_5617.class_5618 context, M model) { super(context, model, 0.5F); }
}
