/*
 * A client particle base that draws a quad rotated by three separate angles instead of turning it
 * to face the camera. angleX, angleY and angleZ start at zero and are public, so subclasses or
 * outside code set them, and the render method reads them each frame as degrees. The colour
 * setters and getters wrap the inherited colour fields, and the render method feeds those values
 * to every vertex it emits.
 */
package net.jaltevia.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_7833;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * copy from vanilla, allows independent change to the 3 rotation angles
 * @see class_4003
 */
@Environment(EnvType.CLIENT)
public abstract class IndependentAngleParticle extends class_4003 {
    /**
     * Angles are in degrees and go straight to rotationDegrees. The quad turns by angleZ first,
     * then angleX, then angleY.
     */
    public float angleX;
    public float angleY;
    public float angleZ;

    protected IndependentAngleParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
        this.angleX = this.angleY = this.angleZ = 0;
    }

    /**
     * Stores alpha in field_3841, the same field getAlpha reads back for each vertex.
     */
    @Override
    public void method_3083(float a) {
        this.field_3841 = a;
    }

    public void setGreen(float g) {
        this.field_3842 = g;
    }
    public void setBlue(float b) {
        this.field_3859 = b;
    }
    public void setRed(float r) {
        this.field_3861 = r;
    }

    public float getAlpha() {
        return this.field_3841;
    }
    public float getRed() {
        return this.field_3861;
    }
    public float getBlue() {
        return this.field_3859;
    }
    public float getGreen() {
        return this.field_3842;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // Nothing is drawn while field_3866 (the value StormParticle.getAge returns) is 5 or less.
        // A particle at age 5 is invisible, and at age 6 it appears.
        if (this.field_3866 <= 5) return;

        class_243 vec3d = camera.method_19326();
        // Offset from the camera, built from the previous (field_3858/3838/3856) and current
        // (field_3874/3854/3871) coordinates with partial tick tickDelta.
        float offsetX = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - vec3d.method_10216());
        float offsetY = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - vec3d.method_10214());
        float offsetZ = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - vec3d.method_10215());

        // The three quaternions are applied in the loop as Z, then X, then Y. Rotations do not
        // commute, so reordering them changes the final orientation.
        Quaternionf q0 = class_7833.field_40715.rotationDegrees(this.angleY);
        Quaternionf q1 = class_7833.field_40714.rotationDegrees(this.angleX);
        Quaternionf q2 = class_7833.field_40718.rotationDegrees(this.angleZ);

        // The unit quad spans -1..1, so after scaling by size it is 2*size wide; size 0.5 gives
        // corners at ±0.5, one block across.
        Vector3f[] vector3fs = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F,  0.0F),
                new Vector3f(-1.0F,  1.0F,  0.0F),
                new Vector3f( 1.0F,  1.0F,  0.0F),
                new Vector3f( 1.0F, -1.0F,  0.0F)
        };
        float size = this.method_18132(tickDelta);

        // Corners are scaled and rotated around the particle's own origin before the camera offset
        // is added, so the quad pivots on its centre and not on the camera.
        for(int k = 0; k < 4; ++k) {
            Vector3f vector3f = vector3fs[k];

            vector3f.mul(size);
            vector3f.rotate(q2);
            vector3f.rotate(q1);
            vector3f.rotate(q0);
            vector3f.add(offsetX, offsetY, offsetZ);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        // Subclasses can override method_3068; StormParticle uses it to switch between full
        // brightness and world light.
        int light = this.method_3068(tickDelta);
        // Each vertex chain sets position, then UV, then colour, then light. Corner 0 takes (maxU,
        // maxV) and corner 2 takes (minU, minV).
        vertexConsumer.method_22912(vector3fs[0].x(), vector3fs[0].y(), vector3fs[0].z()).method_22913(maxU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
        vertexConsumer.method_22912(vector3fs[1].x(), vector3fs[1].y(), vector3fs[1].z()).method_22913(maxU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
        vertexConsumer.method_22912(vector3fs[2].x(), vector3fs[2].y(), vector3fs[2].z()).method_22913(minU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
        vertexConsumer.method_22912(vector3fs[3].x(), vector3fs[3].y(), vector3fs[3].z()).method_22913(minU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);

        // The same four corners are emitted again in reverse order, with U mirrored at each
        // corner. This gives a second face wound the other way, so one of the two faces points
        // toward the camera from whichever side it is seen.
        vertexConsumer.method_22912(vector3fs[3].x(), vector3fs[3].y(), vector3fs[3].z()).method_22913(maxU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
        vertexConsumer.method_22912(vector3fs[2].x(), vector3fs[2].y(), vector3fs[2].z()).method_22913(maxU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
        vertexConsumer.method_22912(vector3fs[1].x(), vector3fs[1].y(), vector3fs[1].z()).method_22913(minU, minV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
        vertexConsumer.method_22912(vector3fs[0].x(), vector3fs[0].y(), vector3fs[0].z()).method_22913(minU, maxV).method_22915(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha()).method_60803(light);
    }
}
