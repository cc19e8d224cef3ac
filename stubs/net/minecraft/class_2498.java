// Stand-in for the host: Minecraft's class_2498 (BlockSoundGroup), the sounds of a kind of block.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = of("stone"); // STONE

    private final float volume, pitch;
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }

    /**
     * Each sound is made here from its "block.<name>.<action>" id, whereas Minecraft's sound
     * groups use its registered sound event constants.
     */
    private static class_3414 sound(String name, String action) { return class_3414.method_47908(class_2960.method_60656("block." + name + "." + action)); }

    public class_3414 method_10598() { return placeSound; } // getPlaceSound
}
