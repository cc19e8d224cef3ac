// Stand-in for the host: Minecraft's class_1676 (ProjectileEntity): an entity with an owner.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; } // setOwner
    @Override
    public class_1297 method_24921() { return owner != null && !owner.method_31481() ? owner : null; } // getOwner
    protected boolean method_26958(class_1297 e) { return e.method_5863() && !e.method_7325(); } // canHit
    protected void method_7454(class_3966 hit) { } // onEntityHit
}
