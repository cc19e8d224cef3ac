/*
 * Turns a list of root ModelRenderer parts into model data with the given texture size. getTMD
 * starts an empty model and adds each listed part under its root, and addPart recurses depth
 * first, so every child lands under its parent's data.
 */
package net.jaltevia.model_helper;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

/**
 * Builds a class_5607 from ModelRenderer parts. Each listed part goes under the root by its name,
 * and its children under it by theirs, so the model finds them through that same chain.
 */
@Environment(EnvType.CLIENT)
public class TexturedModelDataCreator {
    /**
     * Only the root parts are listed here; their children are reached through each part's own
     * children list.
     */
    private final List<ModelRenderer> parts;
    private final int textureWidth, textureHeight;

    public TexturedModelDataCreator(List<ModelRenderer> parts, int textureWidth, int textureHeight) {
        this.parts = parts;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /**
     * Builds new model data on each call, so calling it again after the parts change picks up the
     * changes.
     */
    public class_5607 getTMD() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        for (ModelRenderer part : parts) {
            addPart(root, part);
        }
        return class_5607.method_32110(modelData, textureWidth, textureHeight);
    }

    private static void addPart(class_5610 parent, ModelRenderer part) {
        // Every box of a part shares the part's texture offset.
        class_5606 builder = class_5606.method_32108().method_32101(part.textureOffsetU, part.textureOffsetV);
        for (ModelRenderer.Box box : part.boxes) {
            // The mirror flag is set again before each box, so each box keeps its own flag instead
            // of the one left by the box before it.
            builder.method_32106(box.mirror()).method_32098(box.x(), box.y(), box.z(), box.sizeX(), box.sizeY(), box.sizeZ(), new class_5605(box.dilation()));
        }
        // The rotation point and rest angles become the part's transform relative to its parent.
        class_5610 partData = parent.method_32117(part.name, builder, class_5603.method_32091(part.rotationPointX, part.rotationPointY, part.rotationPointZ,
                part.rotateAngleX, part.rotateAngleY, part.rotateAngleZ));
        for (ModelRenderer child : part.children) {
            addPart(partData, child);
        }
    }
}
