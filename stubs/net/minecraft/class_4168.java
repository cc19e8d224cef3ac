// Stand-in for the host: Minecraft's class_4168 (Activity), what a brain is doing.
package net.minecraft;

public class class_4168 {
    public static final class_4168 field_18595 = new class_4168("idle"); // IDLE
    public static final class_4168 field_19043 = new class_4168("hide"); // HIDE
    private final String id;

    private class_4168(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
