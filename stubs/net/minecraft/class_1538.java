// Stand-in for the host: Minecraft's class_1538 (LightningEntity): on its first tick a real (not cosmetic) bolt hurts
// the living entities within 3 blocks and sets them on fire; it is gone after a few ticks.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; } // setCosmetic

    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (method_37908() instanceof class_3218 w && field_6012 == 1 && !cosmetic) {
            for (class_1297 e : w.method_8333(this, method_5829().method_1014(3.0), class_1297::method_5709)) {
                e.method_5639(8.0F);
                e.method_64397(w, w.method_48963().method_48809(), 5.0F);
            }
        }
        if (field_6012 >= 3) method_31472();
    }
}
