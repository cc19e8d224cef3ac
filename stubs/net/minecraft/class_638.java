// Stand-in for the host: Minecraft's class_638 (ClientWorld), the client's view of the server world: block states, block
// entities, time and weather are read from the server world; entities are client copies (made through their EntityType,
// same id and uuid) that tick on the client, then take the server entity's position, velocity, rotation, age and tracked
// data each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_638 extends class_1937 {
    private final class_3218 server;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final List<class_746> players = new ArrayList<>();

    public class_638(class_3218 server) {
        super(server.field_9232, server.method_27983(), null, null, true, false, 0L, 0);
        this.server = server;
    }

    /** Host: adds the client player (a copy of the server player with the same id). */
    public void addPlayer(class_746 player) { players.add(player); entities.put(player.method_5628(), player); update(player.source(), player); }

    public void method_18116() { // tickEntities: here, bring the client copies up to date, then the block display ticks
        Set<Integer> live = new HashSet<>();
        for (class_746 p : players) { update(p.source(), p); live.add(p.method_5628()); }
        for (class_1297 s : server.method_27909()) {
            if (s.method_31481() || s instanceof class_1657) continue;
            class_1297 c = entities.get(s.method_5628());
            if (c == null && (c = copy(s)) == null) continue;
            live.add(s.method_5628());
            c.method_5773();
            update(s, c);
        }
        entities.values().removeIf(c -> {
            if (live.contains(c.method_5628())) return false;
            c.method_31472();
            return true;
        });
        for (class_746 p : players) displayTicks(p.method_24515());
    }

    private class_1297 copy(class_1297 s) {
        if (s instanceof class_1657) return null;
        class_1297 c = s.method_5864().method_5883(this, class_3730.field_16459);
        if (c == null) return null;
        c.method_5838(s.method_5628());
        c.method_5826(s.method_5667());
        entities.put(s.method_5628(), c);
        update(s, c);
        return c;
    }

    private static void update(class_1297 s, class_1297 c) { // after the copy's own tick, it takes the server entity's state
        if (s instanceof class_1657 sp && c instanceof class_1657 cp) cp.gameMode = sp.gameMode;
        c.method_5841().copyFrom(s.method_5841());
        c.method_5814(s.method_23317(), s.method_23318(), s.method_23321());
        c.method_18799(s.method_18798());
        c.method_36456(s.method_36454());
        c.method_36457(s.method_36455());
        c.field_6012 = s.field_6012;
    }

    private void displayTicks(class_2338 center) { // ambient block effects around the player, as leaves dropping particles
        class_5819 random = method_8409();
        for (int radius : new int[] {16, 32}) {
            for (int i = 0; i < 667; i++) {
                class_2338 pos = center.method_10069(random.method_43048(radius) - random.method_43048(radius), random.method_43048(radius) - random.method_43048(radius), random.method_43048(radius) - random.method_43048(radius));
                class_2680 state = method_8320(pos);
                state.method_26204().method_9496(state, this, pos, random);
            }
        }
    }

    @Override protected int hostColumnTop(int x, int z) { return server.hostColumnTop(x, z); }
    @Override public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); } // getBlockState
    @Override public class_3610 method_8316(class_2338 pos) { return server.method_8316(pos); } // getFluidState
    @Override public class_2586 method_8321(class_2338 pos) { return server.method_8321(pos); } // getBlockEntity
    @Override public long method_8510() { return server.method_8510(); } // getTime
    @Override public long method_8532() { return server.method_8532(); } // getTimeOfDay
    @Override public float method_8430(float delta) { return server.method_8430(delta); } // getRainGradient
    @Override public float method_8478(float delta) { return server.method_8478(delta); } // getThunderGradient
    @Override public boolean method_8419() { return server.method_8419(); } // isRaining
    @Override public boolean method_8546() { return server.method_8546(); } // isThundering
    @Override public class_5321<class_1937> method_27983() { return server.method_27983(); } // getRegistryKey
    @Override public class_1297 method_8469(int id) { // getEntityById: a server entity not copied yet (spawned this tick) is copied now
        class_1297 c = entities.get(id);
        if (c != null) return c;
        class_1297 s = server.method_8469(id);
        return s == null || s.method_31481() ? null : copy(s);
    }
    @Override public List<class_746> method_18456() { return players; } // getPlayers
    @Override public Iterable<class_1297> method_27909() { return entities.values(); } // iterateEntities

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        class_310.method_1551().field_1713.method_3056(effect, x, y, z, vx, vy, vz);
    }

    @Override
    public void method_55116(class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) { // playSoundFromEntity
        class_310.method_1551().method_1483().method_4873(new class_1106(sound, category, volume, pitch, source, method_8409().method_43055()));
    }

    @Override
    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { // playSoundAtBlockCenter
        class_310.method_1551().method_1483().method_4873(new class_1109(sound, category, volume, pitch, method_8409(), pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5));
    }

    @Override
    public void method_20290(int eventId, class_2338 pos, int data) { // syncWorldEvent: a block broken (2001) leaves its dust
        if (eventId == 2001) class_310.method_1551().field_1713.method_3046(pos, class_2248.method_9531(data));
    }

    /** Particles the server sent (a particle packet): one at the spot with the deltas times speed as its
     *  velocity when count is 0, else count of them spread by a gaussian times the deltas, with gaussian times speed velocities. */
    void particlesFromServer(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        class_5819 r = method_8409();
        if (count == 0) { method_8406(effect, x, y, z, dx * speed, dy * speed, dz * speed); return; }
        for (int i = 0; i < count; i++)
            method_8406(effect, x + r.method_43059() * dx, y + r.method_43059() * dy, z + r.method_43059() * dz, r.method_43059() * speed, r.method_43059() * speed, r.method_43059() * speed);
    }

    @Override public void close() { }
}
