// Stand-in for the host: Minecraft's class_5819 (Random), over a seeded java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * This is a concrete class here, where the host's is an interface, and every draw comes from one
 * java.util.Random.
 */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) { random = new Random(seed); }

    public static class_5819 method_43049(long seed) { return new class_5819(seed); }
    public static class_5819 method_43047() { return new class_5819(new Random().nextLong()); }

    public int method_43048(int bound) { return random.nextInt(bound); }
    public long method_43055() { return random.nextLong(); }
    public boolean method_43056() { return random.nextBoolean(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
    public double method_43059() { return random.nextGaussian(); }
}
