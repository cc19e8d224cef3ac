// Stand-in for the host: Minecraft's class_702 (ParticleManager): makes client particles with the factories registered
// through Fabric's ParticleFactoryRegistry, ticks them, and prints the particles added in each tick, summed by type.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    private static final class_4002 SPRITES = new class_4002() {};
    private class_638 field_3834; // world
    private final List<class_703> particles = new ArrayList<>(), pending = new ArrayList<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final Map<String, Integer> added = new TreeMap<>();

    public void method_3045(class_638 world) { field_3834 = world; method_48015(); } // setWorld

    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        class_2960 id = class_7923.field_41180.method_10221(effect.method_10295());
        added.merge(id == null ? String.valueOf(effect.method_10295()) : id.toString(), 1, Integer::sum);
        class_703 p = method_3055(effect, x, y, z, vx, vy, vz);
        if (p != null) method_3058(p);
        return p;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_703 method_3055(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // createParticle
        class_707 f = factories.computeIfAbsent(effect.method_10295(), t -> {
            ParticleFactoryRegistry.PendingParticleFactory<?> pf = ParticleFactoryRegistry.FACTORIES.get(t);
            return pf == null ? null : pf.create(SPRITES);
        });
        return f == null || field_3834 == null ? null : f.method_3090(effect, field_3834, x, y, z, vx, vy, vz);
    }

    public void method_3058(class_703 particle) { pending.add(particle); } // addParticle

    public void method_3057() { // tick
        particles.addAll(pending);
        pending.clear();
        for (int i = 0; i < particles.size(); i++) particles.get(i).method_3070();
        particles.removeIf(p -> !p.method_3086());
    }

    public void method_48015() { particles.clear(); pending.clear(); } // clearParticles

    /** Host: prints the particles added since the last call, one line per type, and starts a new count. */
    public void printAdded() {
        added.forEach((id, n) -> host.Out.line("[particles] " + id + " x" + n));
        added.clear();
    }
}
