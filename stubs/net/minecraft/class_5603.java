// Stand-in for the host: Minecraft's class_5603 (ModelTransform), a part's pivot and rotation.
package net.minecraft;

public record class_5603(float comp_2997, float comp_2998, float comp_2999, float comp_3000, float comp_3001, float comp_3002) { // pivotX/Y/Z, pitch, yaw, roll
    public static class_5603 method_32091(float px, float py, float pz, float pitch, float yaw, float roll) { return new class_5603(px, py, pz, pitch, yaw, roll); } // of
}
