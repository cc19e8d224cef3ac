// Stand-in for the host: Minecraft's class_2400 (SimpleParticleType), a particle type without parameters; it is
// its own effect.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) { super(alwaysShow); }

    public class_2400 method_10295() { return this; }
}
