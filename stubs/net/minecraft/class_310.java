// Stand-in for the host: Minecraft's class_310 (MinecraftClient), the client. Minimal for now: the
// instance the host creates.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
}
