// Stand-in for the host: Minecraft 1.21.4's class_10376 (MultifaceSpreadeableBlock): lichen-like blocks
// that grow on faces (the stand-in has none).
package net.minecraft;

public abstract class class_10376 extends class_2248 {
    protected class_10376(class_4970.class_2251 settings) { super(settings); }
}
