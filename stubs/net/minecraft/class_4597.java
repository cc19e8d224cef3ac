// Stand-in for the host: Minecraft's class_4597 (VertexConsumerProvider), hands out a vertex consumer per render layer.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // VertexConsumerProvider.Immediate
    class class_4598 implements class_4597 {
        @Override public class_4588 getBuffer(class_1921 layer) { return class_4588.NONE; }
    }
}
