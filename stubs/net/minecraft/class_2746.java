// Stand-in for the host: Minecraft's class_2746 (BooleanProperty).
package net.minecraft;

import java.util.List;

/**
 * Each boolean property offers true, then false.
 */
public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) { super(name, Boolean.class); }

    public static class_2746 method_11825(String name) { return new class_2746(name); }

    @Override public List<Boolean> method_11898() { return List.of(true, false); }
}
