// Stand-in for the host: Minecraft's class_980 (DrownedOverlayFeatureRenderer), the drowned's outer layer.
package net.minecraft;

public class class_980 extends class_3887<class_10086, class_564> {
    private static final class_2960 field_4854 = class_2960.method_60656("textures/entity/zombie/drowned_outer_layer.png"); // SKIN
    private final class_564 field_4855, field_53214; // model, babyModel

    public class_980(class_3883<class_10086, class_564> context, class_564 model, class_564 babyModel) {
        super(context);
        field_4855 = model; field_53214 = babyModel;
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_10086 state, float limbAngle, float limbDistance) { // render
        method_23196(state.field_53457 ? field_53214 : field_4855, field_4854, matrices, vertexConsumers, light, state, -1);
    }
}
