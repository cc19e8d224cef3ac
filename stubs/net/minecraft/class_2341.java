// Stand-in for the host: Minecraft's class_2341 (WallMountedBlock), a horizontal-facing block fixed to a face.
package net.minecraft;

public abstract class class_2341 extends class_2383 {
    protected class_2341(class_4970.class_2251 settings) { super(settings); }
}
