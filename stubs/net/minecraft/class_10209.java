// Stand-in for the host: Minecraft's class_10209 (Profilers), giving the profiler, which records nothing.
package net.minecraft;

public class class_10209 {
    private static final class_3695 PROFILER = new class_3695() {
        public void method_15396(String location) {}
        public void method_15407() {}
    };

    public static class_3695 method_64146() { return PROFILER; } // get
}
