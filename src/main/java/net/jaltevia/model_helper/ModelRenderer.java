package net.jaltevia.model_helper;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * One model part in the old renderer style: a name, a texture offset, a rotation point, boxes and
 * child parts. TexturedModelDataCreator builds the model from these. A model's setup runs again on
 * every resource reload, so a box, child or list entry already present is not added twice.
 */
@Environment(EnvType.CLIENT)
public class ModelRenderer {
    final String name;
    final int textureOffsetU, textureOffsetV;
    final List<Box> boxes = new ArrayList<>();
    final List<ModelRenderer> children = new ArrayList<>();
    float rotationPointX, rotationPointY, rotationPointZ;
    // rest angles, in radians
    public float rotateAngleX, rotateAngleY, rotateAngleZ;

    public ModelRenderer(String name, int textureOffsetU, int textureOffsetV) {
        this.name = name;
        this.textureOffsetU = textureOffsetU;
        this.textureOffsetV = textureOffsetV;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    /**
     * A box from (x, y, z) with the given size, relative to the rotation point, grown on every side
     * by dilation.
     */
    public void addBox(float x, float y, float z, float sizeX, float sizeY, float sizeZ, float dilation, boolean mirror) {
        Box box = new Box(x, y, z, sizeX, sizeY, sizeZ, dilation, mirror);
        if (!boxes.contains(box)) boxes.add(box);
    }

    public void setRotationAngle(float x, float y, float z) {
        this.rotateAngleX = x;
        this.rotateAngleY = y;
        this.rotateAngleZ = z;
    }

    public void addChild(ModelRenderer child) {
        if (!children.contains(child)) children.add(child);
    }

    /**
     * Adds this part to the list of root parts; its children come along through it.
     */
    public void addToRenderList(List<ModelRenderer> list) {
        if (!list.contains(this)) list.add(this);
    }

    record Box(float x, float y, float z, float sizeX, float sizeY, float sizeZ, float dilation, boolean mirror) {
    }
}
