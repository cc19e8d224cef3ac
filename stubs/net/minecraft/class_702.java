// Stand-in for the host: Minecraft's class_702 (ParticleManager): makes client particles with the factories registered
// through Fabric's ParticleFactoryRegistry and the vanilla ones of the particles that the mod's mixins change (smoke,
// campfire smoke, cherry leaves, a broken block's dust), ticks them, and prints the particles added in each tick, summed
// by type; on request it prints the live ones by type, with their count and centre.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    private static final class_4002 SPRITES = new class_4002() {};
    private class_638 field_3834; // world
    private final List<class_703> particles = new ArrayList<>(), pending = new ArrayList<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final Map<String, Integer> added = new TreeMap<>();
    private final Map<class_703, String> types = new IdentityHashMap<>();

    public class_702() { method_3062(); }

    private void method_3062() { // registerDefaultFactories
        factories.put(class_2398.field_11251, (e, w, x, y, z, vx, vy, vz) -> new class_4794(w, x, y, z, vx, vy, vz));
        factories.put(class_2398.field_17430, (e, w, x, y, z, vx, vy, vz) -> new class_3937(w, x, y, z, vx, vy, vz));
        factories.put(class_2398.CHERRY_LEAVES, (e, w, x, y, z, vx, vy, vz) -> new class_8253(w, x, y, z, SPRITES, 0.004F, 1F, false, true));
    }

    public void method_3045(class_638 world) { field_3834 = world; method_48015(); } // setWorld

    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        class_2960 id = class_7923.field_41180.method_10221(effect.method_10295());
        String type = id == null ? String.valueOf(effect.method_10295()) : id.toString();
        class_703 p = method_3055(effect, x, y, z, vx, vy, vz);
        add(p, type);
        return p;
    }

    /** A broken block's dust: 4 by 4 by 4 bits through the block, each moving out from its centre. */
    public void method_3046(class_2338 pos, class_2680 state) { // addBlockBreakParticles
        if (state.method_26215() || field_3834 == null) return;
        for (int i = 0; i < 64; i++) {
            double dx = (i % 4 + 0.5) / 4, dy = (i / 4 % 4 + 0.5) / 4, dz = (i / 16 + 0.5) / 4;
            add(new class_727(field_3834, pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz, (dx - 0.5) * 0.3, (dy - 0.5) * 0.3, (dz - 0.5) * 0.3, state), "minecraft:block");
        }
    }

    private void add(class_703 p, String type) {
        added.merge(type, 1, Integer::sum);
        if (p == null) return;
        method_3058(p);
        types.put(p, type);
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
        particles.removeIf(p -> {
            if (p.method_3086()) return false;
            types.remove(p);
            return true;
        });
    }

    public void method_48015() { particles.clear(); pending.clear(); types.clear(); } // clearParticles

    /** Host: one line per type of the live particles: how many, and their centre. */
    public List<String> hostDescribeLive() {
        Map<String, double[]> sums = new TreeMap<>();
        for (class_703 p : particles) {
            double[] s = sums.computeIfAbsent(types.getOrDefault(p, p.getClass().getSimpleName()), t -> new double[4]);
            s[0]++; s[1] += p.field_3874; s[2] += p.field_3854; s[3] += p.field_3871;
        }
        List<String> lines = new ArrayList<>();
        sums.forEach((type, s) -> lines.add(String.format(Locale.ROOT, "%s x%d around %.1f %.1f %.1f", type, (int) s[0], s[1] / s[0], s[2] / s[0], s[3] / s[0])));
        return lines;
    }

    /** Host: prints the particles added since the last call, one line per type, and starts a new count. */
    public void printAdded() {
        added.forEach((id, n) -> host.Out.line("[particles] " + id + " x" + n));
        added.clear();
    }
}
