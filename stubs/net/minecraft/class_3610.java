// Stand-in for the host: Minecraft's class_3610 (FluidState), a fluid and its level (8 = source).
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    private final int level;

    class_3610(class_3611 fluid, int level) { this.fluid = fluid; this.level = level; }

    public boolean method_15769() { return level == 0; } // isEmpty
    public boolean method_15771() { return level == 8; } // isStill
    public boolean method_15767(class_6862<class_3611> tag) { return tag.contains(fluid); }
    public float method_20785() { return level / 9.0F; } // getHeight
    /** Full when the same fluid lies above. */
    public float method_15763(class_1922 world, class_2338 pos) {
        return !method_15769() && world.method_8316(pos.method_10084()).fluid == fluid ? 1.0F : method_20785();
    }
    public class_2680 method_15759() { // getBlockState
        return fluid == class_3612.field_15910 ? class_2246.field_10382.method_9564() : fluid == class_3612.field_15908 ? class_2246.field_10164.method_9564() : class_2246.field_10124.method_9564();
    }

    @Override public String toString() { return fluid + (method_15769() ? "" : "[level=" + level + "]"); }
}
