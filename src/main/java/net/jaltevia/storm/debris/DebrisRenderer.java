/*
 * Debris is drawn on the client as the block it carries. method_62354 copies the entity's block
 * state, spin flag, rotationSpeedAdds and id into a DebrisEntityRenderState, and method_3936 draws
 * from that snapshot alone. Spinning debris is turned around Y by wall-clock time and then offset
 * by half a block, so the model spins about its own centre.
 */
package net.jaltevia.storm.debris;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class DebrisRenderer extends class_897<DebrisEntity, DebrisEntityRenderState> {

    private final class_310 client = class_310.method_1551();

    public DebrisRenderer(class_5617.class_5618 entityRenderDispatcher) {
        super(entityRenderDispatcher);
    }

    @Override
    public void method_3936(DebrisEntityRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(state, matrices, vertexConsumers, light);

        class_2680 block = state.blockState;

        if (block != null) {

            matrices.method_22903();

            // No spin while method_1493() is true. Adding the entity id to the time shifts each
            // piece's phase, so debris does not turn in step.
            if (!class_310.method_1551().method_1493() && state.shouldSpin) {
                long time = state.id + System.currentTimeMillis();
                // One cycle lasts 5000 ms and sweeps 3 + adds / 2 whole turns, so it ends where it
                // began. With adds 0 that is 6π, three turns every five seconds.
                float rotationRadians = (time % 5000) / 5000f * ((float) Math.PI * 2 * (3 + state.rotationSpeedAdds / 2));
                matrices.method_22907(new Quaternionf().rotateY(-rotationRadians));
            }

            // This is applied after the rotation, so the model is centred first and turns about
            // its middle.
            matrices.method_22904(-0.5d, 0d, -0.5d);

            class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
            // Draws into the buffer from method_22940().method_23000() rather than
            // vertexConsumers; class_2246.field_10036 blocks use the fixed value 15728880 instead
            // of the passed light.
            client.method_1541().method_3353(block, matrices, bufferSource, block.method_26204() == class_2246.field_10036 ? 15728880 : light, class_4608.field_21444);

            // Pops the matrix pushed above, so the spin and offset do not carry over to later
            // rendering.
            matrices.method_22909();
        }
    }

    @Override
    public DebrisEntityRenderState method_55269() {
        return new DebrisEntityRenderState();
    }

    @Override
    public void method_62354(DebrisEntity entity, DebrisEntityRenderState state, float tickDelta) {
        // Spin and block are read on every call, so the drawing follows the entity's current
        // velocity and carried block.
        state.id = entity.method_5628();
        state.rotationSpeedAdds = entity.rotationSpeedAdds;
        state.shouldSpin = entity.shouldSpin();
        state.blockState = entity.getBlockState();
    }

}
