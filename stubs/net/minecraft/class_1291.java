// Stand-in for the host: Minecraft's class_1291 (StatusEffect): the sound played when it is applied.
package net.minecraft;

public class class_1291 {
    private class_3414 applySound;

    protected class_1291(class_4081 category, int color) { }

    protected class_1291(class_4081 category, int color, class_2394 particle) { this(category, color); }

    public class_1291 method_58616(class_3414 sound) { this.applySound = sound; return this; } // applySound
    public void method_58620(class_1309 entity, int amplifier) { if (applySound != null) entity.method_5783(applySound, 1.0F, 1.0F); } // playApplySound
}
