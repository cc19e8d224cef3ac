// Stand-in for the host: Minecraft's class_10017 (EntityRenderState), what a renderer takes from an entity to draw it.
package net.minecraft;

public class class_10017 {
    public boolean field_53333; // invisible
}
