// Stand-in for the host: Minecraft's class_3695 (Profiler); nothing is profiled here.
package net.minecraft;

public interface class_3695 {
    void method_15396(String location); // push

    void method_15407(); // pop
}
