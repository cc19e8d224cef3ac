// Stand-in for the host: Minecraft's class_2527 (TorchBlock); it smokes.
package net.minecraft;

public class class_2527 extends class_2248 {
    public class_2527(class_4970.class_2251 settings) { super(settings); }

    /** Smoke above the flame. */
    @Override public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { // randomDisplayTick
        world.method_8406(class_2398.field_11251, pos.x + 0.5, pos.y + 0.7, pos.z + 0.5, 0, 0, 0);
    }
}
