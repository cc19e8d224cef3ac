// Stand-in for the host: Minecraft's class_707 (ParticleFactory), makes a client particle for a particle effect.
package net.minecraft;

@FunctionalInterface
public interface class_707<T extends class_2394> {
    class_703 method_3090(T parameters, class_638 world, double x, double y, double z, double vx, double vy, double vz); // createParticle
}
