// Stand-in for the host: Minecraft's class_765 (LightmapTextureManager): update works out the sky light colour of the
// frame (kept, not drawn); nothing calls it here.
package net.minecraft;

import org.joml.Vector3f;

public class class_765 {
    private final Vector3f skyColor = new Vector3f();

    public void method_3313(float delta) { // update
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        float dim = 1.0F - world.method_8430(delta) * 0.25F;
        Vector3f base = new Vector3f(dim, dim, 1.0F);
        Vector3f sky = new Vector3f(1.0F, 1.0F, 1.0F);
        skyColor.set(base).mul(sky);
    }
}
