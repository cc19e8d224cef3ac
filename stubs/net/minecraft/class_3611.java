// Stand-in for the host: Minecraft's class_3611 (Fluid): water, lava or none; the stand-in keeps only
// source (still) fluids, they do not flow.
package net.minecraft;

public class class_3611 {
    private final String name;
    private final class_3610 defaultState;

    class_3611(String name, boolean empty) { this.name = name; defaultState = new class_3610(this, empty ? 0 : 8); }

    public class_3610 method_15785() { return defaultState; } // getDefaultState

    @Override public String toString() { return "minecraft:" + name; }
}
