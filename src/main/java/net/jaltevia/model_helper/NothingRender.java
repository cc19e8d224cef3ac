/*
 * A client-only renderer for class_1297 whose draw method is empty, so an entity bound to it
 * produces no geometry. Its state factory returns a new class_10017 on each call, and the render
 * manager is simply passed to the superclass.
 */
package net.jaltevia.model_helper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class NothingRender extends class_897<class_1297, class_10017> {

    public NothingRender(class_5617.class_5618 renderManager) {
        super(renderManager);
    }

    @Override
    public void method_3936(class_10017 state, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }
}
