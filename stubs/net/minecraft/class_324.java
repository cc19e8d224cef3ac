// Stand-in for the host: Minecraft's class_324 (BlockColors): leaves take the foliage colour, other blocks are untinted (-1).
package net.minecraft;

public class class_324 {
    public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) { // getColor
        return state.method_26204() instanceof class_2397 ? class_1163.method_4966(world, pos) : -1;
    }
}
