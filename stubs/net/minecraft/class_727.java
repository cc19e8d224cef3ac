// Stand-in for the host: Minecraft's class_727 (BlockDustParticle), a falling bit of a block.
package net.minecraft;

public class class_727 extends class_4003 {
    public class_727(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_2680 state) {
        super(world, x, y, z, vx, vy, vz);
        field_3844 = 1F;
    }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }
}
