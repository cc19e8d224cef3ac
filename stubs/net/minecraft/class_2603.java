// Stand-in for the host: Minecraft's class_2603 (DaylightDetectorBlockEntity); it only carries the ticker.
package net.minecraft;

public class class_2603 extends class_2586 {
    public class_2603(class_2338 pos, class_2680 state) { super(class_2591.field_11900, pos, state); }
}
