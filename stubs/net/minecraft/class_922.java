// Stand-in for the host: Minecraft's class_922 (LivingEntityRenderer), a renderer with a model and features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> implements class_3883<S, M> {
    protected M field_4737; // model
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>(); // features

    /**
     * Ignores shadowRadius, which Minecraft keeps as the shadow size.
     */
    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) { super(context); field_4737 = model; }

    @Override public M method_4038() { return field_4737; } // getModel
    protected final boolean method_4046(class_3887<S, M> feature) { return field_4738.add(feature); } // addFeature
    public abstract class_2960 method_3885(S state); // getTexture
    public void method_62355(T entity, S state, float tickDelta) { super.method_62354(entity, state, tickDelta); } // updateRenderState
    protected void method_4042(S state, class_4587 matrices) { } // scale
    protected int method_62484(S state) { return -1; } // getMixColor
    /**
     * Ignores the flags, which choose Minecraft's translucent, outline or null layer.
     */
    protected class_1921 method_24302(S state, boolean showBody, boolean translucent, boolean showOutline) { return class_1921.method_24294(method_3885(state), true); } // getRenderLayer
}
