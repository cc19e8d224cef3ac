// Stand-in for the host: Minecraft's class_1542 (ItemEntity): a dropped stack that falls, slides, merges with its
// neighbours and despawns after 6000 ticks.
package net.minecraft;

/**
 * A dropped stack that is removed at once when empty; each tick it counts its pickup delay down,
 * moves, slows by 0.98 or by the slipperiness of the block below, tries every 40 ticks to merge
 * with matching stacks within half a block, and despawns at age 6000; a delay of 32767 or an age
 * of -32768 freezes that counter.
 */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int field_7204; // itemAge
    private int field_7202; // pickupDelay

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.method_8409().method_43058() * 0.2 - 0.1, 0.2, world.method_8409().method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_18800(vx, vy, vz);
        method_36456(field_5974.method_43057() * 360.0F);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; } // getStack
    public void method_6979(class_1799 stack) { this.stack = stack; } // setStack
    @Override
    protected double method_7490() { return 0.04; } // getGravity

    @Override
    public void method_5773() { // tick
        if (stack.method_7960()) { method_31472(); return; }
        super.method_5773();
        if (field_7202 > 0 && field_7202 != 32767) field_7202--;
        if (method_5799() && method_5861(class_3486.field_15517) > 0.1) method_6974();
        else if (method_5771() && method_5861(class_3486.field_15518) > 0.1) method_24348();
        else method_56990();
        method_5784(class_1313.field_6308, method_18798());
        float f = method_24828() ? method_37908().method_8320(method_23314()).method_26204().method_9499() * 0.98F : 0.98F;
        method_18799(method_18798().method_18805(f, 0.98, f));
        if (method_24828() && method_18798().field_1351 < 0.0) method_18799(method_18798().method_18805(1.0, -0.5, 1.0));
        if (field_6012 % 40 == 0 && !method_37908().method_8608() && method_20397()) method_6973();
        if (field_7204 != -32768) field_7204++;
        if (!method_37908().method_8608() && field_7204 >= 6000) method_31472();
    }

    private boolean method_20397() { // canMerge
        return method_5805() && field_7202 != 32767 && field_7204 != -32768 && field_7204 < 6000 && stack.method_7947() < stack.method_7914();
    }

    private void method_6973() { // tryMerge: takes over the stacks of matching items within half a block
        for (class_1542 other : method_37908().method_8390(class_1542.class, method_5829().method_1009(0.5, 0.0, 0.5), e -> e != this && e.method_20397())) {
            if (!method_20397()) return;
            if (!class_1799.method_31577(stack, other.stack)) continue;
            int moved = Math.min(stack.method_7914() - stack.method_7947(), other.stack.method_7947());
            stack.method_7933(moved);
            other.stack.method_7934(moved);
            field_7202 = Math.max(field_7202, other.field_7202);
            field_7204 = Math.min(field_7204, other.field_7204);
            if (other.stack.method_7960()) other.method_31472();
        }
    }

    private void method_6974() { // applyWaterBuoyancy
        class_243 v = method_18798();
        method_18800(v.field_1352 * 0.99, v.field_1351 + (v.field_1351 < 0.06 ? 5.0E-4 : 0.0), v.field_1350 * 0.99);
    }

    private void method_24348() { // applyLavaBuoyancy
        class_243 v = method_18798();
        method_18800(v.field_1352 * 0.95, v.field_1351 + (v.field_1351 < 0.06 ? 5.0E-4 : 0.0), v.field_1350 * 0.95);
    }
}
