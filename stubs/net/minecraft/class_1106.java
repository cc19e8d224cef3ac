// Stand-in for the host: Minecraft's class_1106 (EntityTrackingSoundInstance), a sound that follows an entity until the entity is removed.
package net.minecraft;

public class class_1106 extends class_1101 {
    private final class_1297 field_5455; // entity

    public class_1106(class_3414 sound, class_3419 category, float volume, float pitch, class_1297 entity, long seed) {
        super(sound, category, class_5819.method_43049(seed));
        field_5442 = volume; field_5441 = pitch; field_5455 = entity;
        method_16896();
    }

    @Override
    public void method_16896() { // tick
        if (field_5455.method_31481()) { method_24876(); return; }
        field_5439 = field_5455.method_23317(); field_5450 = field_5455.method_23318(); field_5449 = field_5455.method_23321();
    }
}
