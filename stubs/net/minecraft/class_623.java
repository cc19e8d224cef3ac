// Stand-in for the host: Minecraft's class_623 (ZombieEntityModel).
package net.minecraft;

public class class_623<S extends class_10086> extends class_3968<S> {
    public class_623(class_630 root) { super(root); }
}
