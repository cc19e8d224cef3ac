// Stand-in for the host: Minecraft's class_3419 (SoundCategory), the categories the code plays sounds in.
package net.minecraft;

public enum class_3419 {
    field_15252("weather"), // WEATHER
    field_15245("block"), // BLOCKS
    field_15251("hostile"), // HOSTILE
    field_15254("neutral"); // NEUTRAL

    private final String name;

    class_3419(String name) { this.name = name; }

}
