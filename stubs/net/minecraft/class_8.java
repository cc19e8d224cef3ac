// Stand-in for the host: Minecraft's class_8 (PathNodeMaker): the door options a mob's paths may use.
package net.minecraft;

public class class_8 {
    private boolean canEnterOpenDoors, canOpenDoors;

    public void method_15(boolean b) { canEnterOpenDoors = b; } // setCanEnterOpenDoors
    public void method_20(boolean b) { canOpenDoors = b; } // setCanOpenDoors
}
