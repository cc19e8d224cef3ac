// Stand-in for the host: Minecraft's class_10034 (BipedEntityRenderState).
package net.minecraft;

public class class_10034 extends class_10042 {
    public class_1306 field_53408 = class_1306.field_6183; // preferredArm
}
