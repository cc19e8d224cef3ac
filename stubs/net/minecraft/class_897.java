// Stand-in for the host: Minecraft's class_897 (EntityRenderer): constructible, keeps its render state; nothing is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) { }

    public abstract S method_55269(); // createRenderState
    public void method_62354(T entity, S state, float tickDelta) { } // updateRenderState
    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) { } // render
    public class_243 method_23169(S state) { return class_243.field_1353; } // getPositionOffset
}
