// Stand-in for the host: Minecraft's class_4068 (Drawable), something that draws into a DrawContext.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta); // render
}
