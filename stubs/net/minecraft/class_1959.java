// Stand-in for the host: Minecraft's class_1959 (Biome): its colours and whether it rains.
package net.minecraft;

public class class_1959 {
    private final boolean precipitation;
    private final float temperature;
    private final class_4763 field_22039; // effects

    public class_1959(boolean precipitation, float temperature, class_4763 effects) {
        this.precipitation = precipitation; this.temperature = temperature; field_22039 = effects;
    }

    public class_1963 method_48162(class_2338 pos, int seaLevel) { // getPrecipitation
        return !precipitation ? class_1963.field_9384 : temperature < 0.15F ? class_1963.field_9383 : class_1963.field_9382;
    }

    // Biome.Precipitation
    public enum class_1963 { field_9384, field_9382, field_9383 } // NONE, RAIN, SNOW
}
