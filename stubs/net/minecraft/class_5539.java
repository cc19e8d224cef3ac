// Stand-in for the host: Minecraft's class_5539 (HeightLimitView), the vertical extent of a world.
package net.minecraft;

public interface class_5539 {
    int method_31607(); // getBottomY
    int method_31605(); // getHeight

    default int method_31600() { return method_31607() + method_31605() - 1; } // getTopYInclusive
    default boolean method_31606(class_2338 pos) { return method_31601(pos.method_10264()); } // isOutOfHeightLimit
    default boolean method_31601(int y) { return y < method_31607() || y > method_31600(); } // isOutOfHeightLimit
}
