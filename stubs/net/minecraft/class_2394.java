// Stand-in for the host: Minecraft's class_2394 (ParticleEffect), a particle to spawn with its parameters.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295(); // getType
}
