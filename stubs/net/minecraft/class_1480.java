// Stand-in for the host: Minecraft's class_1480 (WaterCreatureEntity): breathes water; out of it it loses air and
// then takes drowning damage.
package net.minecraft;

public abstract class class_1480 extends class_1314 {
    protected class_1480(class_1299<? extends class_1480> type, class_1937 world) { super(type, world); }

    @Override
    public void method_5670() { // baseTick
        int air = method_5669();
        super.method_5670();
        if (!method_5805() || method_37908().method_8608()) return;
        if (method_5799()) { method_5855(300); return; }
        method_5855(air - 1);
        if (method_5669() == -20) { method_5855(0); method_64397((class_3218) method_37908(), method_37908().method_48963().method_48824(), 2.0F); }
    }
}
