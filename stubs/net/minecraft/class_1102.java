// Stand-in for the host: Minecraft's class_1102 (AbstractSoundInstance), keeps a sound's id, category, position, volume and pitch.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 field_5448; // id
    protected final class_3419 field_5447; // category
    protected final class_5819 field_38800; // random
    protected float field_5442 = 1F, field_5441 = 1F; // volume, pitch
    protected double field_5439, field_5450, field_5449; // x, y, z
    protected boolean field_5446; // repeat

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this(sound.method_14833(), category, random); }
    protected class_1102(class_2960 id, class_3419 category, class_5819 random) { field_5448 = id; field_5447 = category; field_38800 = random; }

    @Override public class_2960 method_4775() { return field_5448; }
    @Override public class_3419 method_4774() { return field_5447; }
    @Override public double method_4784() { return field_5439; }
    @Override public double method_4779() { return field_5450; }
    @Override public double method_4778() { return field_5449; }
    @Override public float method_4781() { return field_5442; }
    @Override public float method_4782() { return field_5441; }
    @Override public boolean method_4786() { return field_5446; }
}
