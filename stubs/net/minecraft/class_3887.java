// Stand-in for the host: Minecraft's class_3887 (FeatureRenderer), an extra layer drawn over an entity; nothing is drawn.
package net.minecraft;

public abstract class class_3887<S extends class_10017, M extends class_583<? super S>> {
    private final class_3883<S, M> field_17155; // context

    public class_3887(class_3883<S, M> context) { field_17155 = context; }

    public M method_17165() { return field_17155.method_4038(); } // getContextModel

    protected static <S extends class_10042> void method_23196(class_583<S> model, class_2960 texture, class_4587 matrices, class_4597 vertexConsumers, int light, S state, int color) { } // render

    public abstract void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, S state, float limbAngle, float limbDistance); // render
}
