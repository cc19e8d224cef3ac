/*
 * Static factories that each build one GUI widget from a position, a size and its own settings, so
 * screens can add a widget in one call.
 */
package net.jaltevia.gui;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_361;
import net.minecraft.class_4185;
import net.minecraft.class_5676;

@Environment(EnvType.CLIENT)
public class ButtonWidgetBuilder {
    /**
     * Chains the builder: label and press callback, then position and size, then builds. The
     * caller must still add the result to a screen.
     */
    public static class_4185 makeWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 action) {
        return class_4185.method_46430(message, action).method_46434(x, y, width, height).method_46431();
    }

    public static class_361 makeToggleWidget(int x, int y, int width, int height, boolean defaultOn) {
        return new class_361(x, y, width, height, defaultOn);
    }

    /**
     * Starts at initial, cycles through bytes, renders each value through f and labels the widget
     * with optionName.
     */
    public static class_5676<Byte> makeCyclingWidget(int x, int y, int width, int height, String optionName, Function<Byte, class_2561> f, List<Byte> bytes, class_5676.class_5678<Byte> action, byte initial) {
        return class_5676.method_32606(f).method_32620(bytes).method_32619(initial).method_32617(x, y, width, height, class_2561.method_43470(optionName), action);
    }
}
