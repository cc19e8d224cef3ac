// Stand-in for the host: Minecraft's class_5635 (PowderSnowBlock): entities sink in it.
package net.minecraft;

public class class_5635 extends class_2248 {
    public class_5635(class_4970.class_2251 settings) { super(settings); }

    /** Only leather boots keep an entity on top. */
    public static boolean method_32355(class_1297 entity) {
        return entity instanceof class_1309 living && living.method_6118(class_1304.field_6166).method_31574(class_1802.field_8370);
    }
}
