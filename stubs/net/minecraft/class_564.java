// Stand-in for the host: Minecraft's class_564 (DrownedEntityModel).
package net.minecraft;

public class class_564 extends class_623<class_10086> {
    public class_564(class_630 root) { super(root); }
}
