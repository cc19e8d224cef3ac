// Stand-in for the host: Minecraft's class_1113 (SoundInstance): a sound's id, category, position, volume, pitch and repeat.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() { return class_5819.method_43047(); } // createRandom

    class_2960 method_4775(); // getId
    class_3419 method_4774(); // getCategory
    double method_4784(); // getX
    double method_4779(); // getY
    double method_4778(); // getZ
    float method_4781(); // getVolume
    float method_4782(); // getPitch
    boolean method_4786(); // isRepeatable
}
