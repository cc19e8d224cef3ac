// Stand-in for the host: Minecraft's class_9976 (WeatherRendering): rain pieces around the camera; nothing is drawn. The
// client tick calls addParticlesAndSound (the mod's mixin replaces it); rendering the pieces is not had.
package net.minecraft;

import java.util.List;

public class class_9976 {
    private final float[] field_53155 = new float[1024], field_53156 = new float[1024]; // NORMAL_LINE_DX, NORMAL_LINE_DZ
    private int field_53154; // soundChance

    public class_9976() {
        for (int z = 0; z < 32; z++) for (int x = 0; x < 32; x++) {
            float dx = x - 16, dz = z - 16, len = (float) Math.sqrt(dx * dx + dz * dz);
            field_53155[z * 32 + x] = len == 0 ? 0 : -dz / len;
            field_53156[z * 32 + x] = len == 0 ? 0 : dx / len;
        }
    }

    public void method_62320(class_4597 vertexConsumers, class_243 pos, int range, float gradient, List<class_9977> rain, List<class_9977> snow) { // renderPrecipitation
        if (!rain.isEmpty()) method_62318(vertexConsumers.getBuffer(class_1921.method_24294(class_2960.method_60656("textures/environment/rain.png"), false)), rain, pos, 1.0F, range, gradient);
    }

    void method_62318(class_4588 vertices, List<class_9977> pieces, class_243 pos, float intensity, int range, float gradient) { } // renderPieces

    public void method_62319(class_638 world, class_4184 camera, int ticks, class_4066 particlesMode) { } // addParticlesAndSound

    private class_1959.class_1963 method_62317(class_1937 world, class_2338 pos) { return class_1959.class_1963.field_9382; } // getPrecipitationAt: the one biome, plains, rains

    // WeatherRendering.Piece
    public record class_9977(int comp_3042, int comp_3043, int comp_3044, int comp_3045, float comp_3046, float comp_3047, int comp_3048) { } // x, z, bottomY, topY, uOffset, vOffset, light
}
