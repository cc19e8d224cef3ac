// Stand-in for the host: Minecraft's class_8167 (CherryLeavesBlock), leaves that drop petals.
package net.minecraft;

public class class_8167 extends class_2397 {
    public class_8167(class_4970.class_2251 settings) { super(settings); }

    /** As other leaves, and one time in ten a petal falls from its underside when the block below is not solid. */
    @Override public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { // randomDisplayTick
        super.method_9496(state, world, pos, random);
        if (random.method_43048(10) == 0 && !world.method_8320(pos.method_10074()).method_51367())
            world.method_8406(class_2398.CHERRY_LEAVES, pos.x + random.method_43058(), pos.y - 0.05, pos.z + random.method_43058(), 0, 0, 0);
    }
}
