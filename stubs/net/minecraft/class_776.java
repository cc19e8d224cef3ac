// Stand-in for the host: Minecraft's class_776 (BlockRenderManager); nothing is drawn.
package net.minecraft;

public class class_776 {
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) { } // renderBlockAsEntity
}
