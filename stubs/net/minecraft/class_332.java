// Stand-in for the host: Minecraft's class_332 (DrawContext): nothing is drawn; the text drawn is recorded, in order,
// without its formatting codes, so the host can print the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    /** Host: the text drawn so far. */
    public final List<String> texts = new ArrayList<>();

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { } // drawTexture

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) { texts.add(plain(text)); } // drawCenteredTextWithShadow

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) { // drawTextWithShadow
        texts.add(plain(text));
        return x + textRenderer.method_1727(text) + 1;
    }

    static String plain(String text) { return text.replaceAll("§.", ""); }
}
