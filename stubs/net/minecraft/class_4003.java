// Stand-in for the host: Minecraft's class_4003 (SpriteBillboardParticle), a billboard particle that keeps its sprite provider.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_4002 sprites;

    protected class_4003(class_638 world, double x, double y, double z) { super(world, x, y, z); }
    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }

    public void method_18140(class_4002 provider) { this.sprites = provider; } // setSprite
    @Override protected float method_18133() { return 0; }
    @Override protected float method_18134() { return 1; }
    @Override protected float method_18135() { return 0; }
    @Override protected float method_18136() { return 1; }
}
