// Stand-in for the host: Minecraft's class_1496 (AbstractHorseEntity), a horse that can be tame.
package net.minecraft;

public abstract class class_1496 extends class_1429 {
    private boolean tame;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) { super(type, world); }

    public void method_6766(boolean tame) { this.tame = tame; } // setTame
}
