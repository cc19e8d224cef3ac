// Stand-in for the host: Minecraft's class_1266 (LocalDifficulty), the regional difficulty at a place and time.
package net.minecraft;

public class class_1266 {
    private final class_1267 difficulty;
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.difficulty = difficulty;
        if (difficulty == class_1267.field_5801) { localDifficulty = 0; return; }
        boolean hard = difficulty == class_1267.field_5807;
        float g = class_3532.method_15363((timeOfDay - 72000.0F) / 1440000.0F, 0, 1) * 0.25F;
        float h = class_3532.method_15363(inhabitedTime / 3600000.0F, 0, 1) * (hard ? 1.0F : 0.75F) + class_3532.method_15363(moonSize * 0.25F, 0, g);
        if (difficulty == class_1267.field_5805) h *= 0.5F;
        localDifficulty = difficulty.method_5461() * (0.75F + g + h);
    }

    public float method_5458() { // getClampedLocalDifficulty
        return localDifficulty < 2.0F ? 0.0F : localDifficulty > 4.0F ? 1.0F : (localDifficulty - 2.0F) / 2.0F;
    }
}
