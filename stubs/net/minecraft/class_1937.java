// Stand-in for the host: Minecraft's class_1937 (World): block states in a map (air where unset; the
// overworld's flat ground is generated on read), block entities, entities in spawn order, weather
// gradients and time from its properties, and the neighbour and shape updates of setBlockState.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/**
 * Blocks, block entities and entities sit in maps; each setBlockState also records the highest y
 * set in its column and its chunk, and the top-block and sky scans start from that height rather
 * than from the world's top.
 */
public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
    private static final class_6880<class_1959> PLAINS = plains();
    public final class_5819 field_9229; // random
    protected final class_5269 field_9232; // properties
    public final boolean field_9236; // isClient
    public float field_9251, field_9234, field_9253, field_9235; // thunderGradientPrev, thunderGradient, rainGradientPrev, rainGradient
    private final class_5321<class_1937> registryKey;
    private final class_5455 registryManager;
    private final class_2874 dimension;
    private final boolean flat;
    private final class_8109 damageSources = new class_8109();
    private final class_2784 border = new class_2784();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTop = new HashMap<>(), chunkTop = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private int lcgBlockSeed, updateDepth;

    /**
     * debugWorld and maxChainedNeighborUpdates are ignored here, while Minecraft keeps the first
     * and uses the second to limit chained neighbour updates.
     */
    protected class_1937(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry,
            boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
        field_9232 = properties;
        field_9229 = class_5819.method_43049(seed);
        lcgBlockSeed = (int) seed;
        registryKey = registryRef;
        this.registryManager = registryManager != null ? registryManager : class_5455.HOST;
        dimension = dimensionEntry == null ? class_2874.OVERWORLD : dimensionEntry.comp_349();
        field_9236 = isClient;
        flat = field_25179.equals(registryRef);
        if (properties.method_156()) { field_9235 = field_9253 = 1.0F; if (properties.method_203()) field_9234 = field_9251 = 1.0F; }
    }

    private static class_6880<class_1959> plains() {
        class_6880.class_6883<class_1959> entry = class_6880.class_6883.method_40234(null,
                class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("worldgen/biome")), class_2960.method_60656("plains")));
        entry.method_45918(new class_1959(true, 0.8F, new class_4763(12638463, 7907327)));
        return entry;
    }

    // ---- blocks ----
    @Override public int method_31607() { return -64; }
    @Override public int method_31605() { return 384; }
    /** The flat ground: bedrock, stone, dirt, grass at the sea level 63. */
    protected class_2680 ground(int y) {
        if (!flat || y < -64 || y > 63) return class_2246.field_10124.method_9564();
        return (y == -64 ? class_2246.field_9987 : y < 60 ? class_2246.field_10340 : y < 63 ? class_2246.field_10566 : class_2246.field_10219).method_9564();
    }
    @Override public class_2680 method_8320(class_2338 pos) {
        // A position outside the height range reads as plain air here, where Minecraft returns
        // void air.
        if (method_31606(pos)) return class_2246.field_10124.method_9564();
        class_2680 s = blocks.get(pos);
        return s != null ? s : ground(pos.method_10264());
    }
    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public void method_8544(class_2338 pos) { class_2586 be = blockEntities.remove(pos); if (be != null) be.method_11012(); } // removeBlockEntity
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /** Flags: 1 neighbours, 2 listeners (clients), 16 no shape updates, 32 no drops, 64 moved. */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state == ground(pos.method_10264())) blocks.remove(pos); else blocks.put(pos, state);
        columnTop.merge(column(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
        chunkTop.merge(column(pos.method_10263() >> 4, pos.method_10260() >> 4), pos.method_10264(), Math::max);
        if (!field_9236) old.method_26197(this, pos, state, (flags & 64) != 0);
        if (state.method_31709()) {
            class_2586 be = blockEntities.get(pos);
            if (be == null || !be.method_11017().method_20526(state)) {
                be = ((class_2343) state.method_26204()).method_10123(pos, state);
                if (be != null) { be.method_31662(this); blockEntities.put(pos, be); }
            } else be.method_31664(state);
        }
        if (!field_9236 && !old.method_27852(state.method_26204())) state.method_26182(this, pos, old, (flags & 64) != 0);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        if ((flags & 1) != 0) for (class_2350 d : class_2350.values()) method_41410(method_8320(pos.method_10093(d)), pos.method_10093(d), state.method_26204(), null, false);
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            try {
                for (class_2350 d : class_2350.values()) {
                    class_2338 n = pos.method_10093(d);
                    class_2680 ns = method_8320(n), updated = ns.method_26191(this, this, n, d.method_10153(), pos, state, field_9229);
                    if (updated == ns) continue;
                    if (updated.method_26215()) method_22352(n, (flags & 32) == 0); else method_8652(n, updated, flags & ~33);
                }
            } finally { updateDepth--; }
        }
        return true;
    }
    @Override public boolean method_22352(class_2338 pos, boolean drop) { // breakBlock
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        // Drops are made without the block entity, which Minecraft passes along, so drops that
        // depend on its contents differ.
        if (drop) class_2248.method_9497(state, this, pos);
        method_20290(2001, pos, class_2248.method_9507(state));
        return method_8652(pos, state.method_26227().method_15759(), 3);
    }
    /** The server sends it to the players near; the client world plays it (2001, a block broken: its dust). */
    public void method_20290(int eventId, class_2338 pos, int data) { } // syncWorldEvent
    public void method_41410(class_2680 state, class_2338 pos, class_2248 sourceBlock, class_9904 orientation, boolean notify) { // updateNeighbor
        state.method_26181(this, pos, sourceBlock, orientation, notify);
    }
    /** Clients read the server's blocks; only the server has something to send. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { } // updateListeners

    /** The highest y ever set in the column (scans for the top start there; the client world reads the server's). */
    protected int hostColumnTop(int x, int z) { return Math.max(flat ? 63 : method_31607(), columnTop.getOrDefault(column(x, z), method_31607())); }
    /** The highest y ever set in the chunk. */
    protected int hostChunkTop(class_1923 chunk) { return chunkTop.getOrDefault(chunk.method_8324(), method_31607()); }
    /** The client's blocks are not ticked. */
    @Override public void method_64310(class_2338 pos, class_2248 block, int delay) { }
    private static long column(int x, int z) { return class_1923.method_8331(x, z); }
    @Override public int method_8624(class_2902.class_2903 type, int x, int z) { // getTopY
        int top = hostColumnTop(x, z);
        class_2338.class_2339 p = new class_2338.class_2339(x, top, z);
        for (int y = top; y >= method_31607(); y--) if (type.method_16402().test(method_8320(p.method_33098(y)))) return y + 1;
        return method_31607();
    }
    /** Nothing above that stops sky light: opaque solid blocks, leaves and fluids do; glass does not. */
    @Override public boolean method_8311(class_2338 pos) { // isSkyVisible
        int top = hostColumnTop(pos.method_10263(), pos.method_10260());
        class_2338.class_2339 p = pos.method_25503();
        for (int y = top; y > pos.method_10264(); y--) {
            class_2680 s = method_8320(p.method_33098(y));
            if (s.method_26225() && s.method_51367() || s.method_26204() instanceof class_2397 || !s.method_26227().method_15769()) return false;
        }
        return true;
    }
    @Override public class_2784 method_8621() { return border; }
    /**
     * Every position reads as plains here, where Minecraft gives the biome generated there.
     */
    @Override public class_6880<class_1959> method_23753(class_2338 pos) { return PLAINS; }
    @Override public class_2874 method_8597() { return dimension; }
    @Override public class_5455 method_30349() { return registryManager; }
    @Override public boolean method_8608() { return field_9236; }
    public class_5321<class_1937> method_27983() { return registryKey; }

    // ---- chunks ----
    public class_2818 method_8497(int x, int z) { return chunks.computeIfAbsent(class_1923.method_8331(x, z), k -> new class_2818(this, new class_1923(x, z))); } // getChunk
    @Override public class_2791 method_8392(int x, int z) { return method_8497(x, z); }
    /** Chunks within ten chunks of a player are loaded. */
    @Override public boolean method_8393(int x, int z) {
        for (class_1657 p : method_18456())
            if (Math.max(Math.abs((p.method_24515().method_10263() >> 4) - x), Math.abs((p.method_24515().method_10260() >> 4) - z)) <= 10) return true;
        return false;
    }
    /**
     * A new manager comes back on each call, where Minecraft's world keeps one.
     */
    @Override public class_2802 method_8398() { return new class_2802(); }
    public class_2338 method_8536(int x, int y, int z, int mask) { // getRandomPosInChunk
        lcgBlockSeed = lcgBlockSeed * 3 + 1013904223;
        int i = lcgBlockSeed >> 2;
        return new class_2338(x + (i & 15), y + (i >> 16 & mask), z + (i >> 8 & 15));
    }

    // ---- time and weather ----
    @Override public class_5217 method_8401() { return field_9232; }
    public long method_8510() { return field_9232.method_188(); } // getTime
    @Override public long method_8532() { return field_9232.method_217(); } // getTimeOfDay
    public float method_30274(float tickDelta) { // getSkyAngle
        // The time of day is used even in a dimension with a fixed time, which Minecraft's sky
        // angle honours.
        double d = method_8532() / 24000.0 - 0.25;
        d -= Math.floor(d);
        return (float) (d * 2.0 + (0.5 - Math.cos(d * Math.PI) / 2.0)) / 3.0F;
    }
    public float method_8442(float tickDelta) { return method_30274(tickDelta) * (float) (Math.PI * 2); } // getSkyAngleRadians
    @Override public int method_8594() { // getAmbientDarkness
        double rain = 1.0 - method_8430(1.0F) * 5.0F / 16.0, thunder = 1.0 - method_8478(1.0F) * 5.0F / 16.0;
        double light = 0.5 + 2.0 * class_3532.method_15350(Math.cos(method_30274(1.0F) * Math.PI * 2), -0.25, 0.25);
        return (int) ((1.0 - light * rain * thunder) * 11.0);
    }
    public boolean method_8530() { return method_8594() < 4; } // isDay
    public float method_8430(float delta) { return class_3532.method_16439(delta, field_9253, field_9235); } // getRainGradient
    public void method_8519(float f) { field_9253 = field_9235 = class_3532.method_15363(f, 0, 1); }
    public float method_8478(float delta) { return class_3532.method_16439(delta, field_9251, field_9234) * method_8430(delta); } // getThunderGradient
    public void method_8496(float f) { field_9251 = field_9234 = class_3532.method_15363(f, 0, 1); }
    public boolean method_8419() { return method_8430(1.0F) > 0.2; } // isRaining
    public boolean method_8546() { return dimension.comp_642() && method_8478(1.0F) > 0.9; } // isThundering
    public boolean method_8520(class_2338 pos) { // hasRain
        return method_8419() && method_8311(pos) && method_8598(class_2902.class_2903.field_13197, pos).method_10264() <= pos.method_10264()
                && method_23753(pos).comp_349().method_48162(pos, 63) == class_1959.class_1963.field_9382;
    }

    // ---- entities ----
    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities.values()); } // iterateEntities
    public class_1297 method_8469(int id) { return entities.get(id); } // getEntityById
    @Override public List<? extends class_1657> method_18456() {
        List<class_1657> list = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_1657 p) list.add(p);
        return list;
    }
    @Override public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : method_27909()) if (e != except && !e.method_31481() && e.method_5829().method_994(box) && (predicate == null || predicate.test(e))) list.add(e);
        return list;
    }
    @Override public boolean method_8649(class_1297 entity) { // spawnEntity
        if (entity.method_31481() || entities.containsKey(entity.method_5628())) return false;
        entities.put(entity.method_5628(), entity);
        if (!field_9236 && !(entity instanceof class_1657)) host.Out.line("[entity+] " + describe(entity));
        return true;
    }
    static String describe(class_1297 e) {
        return class_1299.method_5890(e.method_5864()) + " #" + e.method_5628() + " at " + String.format("%.1f %.1f %.1f", e.method_23317(), e.method_23318(), e.method_23321());
    }
    /** One entity tick: despawn check, tick, then the removed ones leave. */
    protected void hostTickEntities() {
        for (class_1297 e : method_27909()) {
            if (e.method_31481()) continue;
            if (!field_9236) e.method_5982();
            if (!e.method_31481()) e.method_5773();
        }
        entities.values().removeIf(e -> {
            if (e.method_31481() && !field_9236 && !(e instanceof class_1657)) host.Out.line("[entity-] " + describe(e));
            return e.method_31481();
        });
    }
    protected void hostTickBlockEntities() {
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            class_5558<class_2586> ticker = state.method_31708(this, (class_2591<class_2586>) be.method_11017());
            if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
        }
    }
    public void method_8421(class_1297 entity, byte status) { } // sendEntityStatus
    public class_8109 method_48963() { return damageSources; }

    // ---- particles, sounds, explosions ----
    @Override public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { }
    protected void hostSound(class_3414 sound, double x, double y, double z) {
        host.Out.line("[sound] " + sound.method_14833() + " @ " + String.format("%.1f %.1f %.1f", x, y, z));
    }
    public void method_45445(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        hostSound(sound, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }
    public void method_55116(class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        hostSound(sound, entity.method_23317(), entity.method_23318(), entity.method_23321());
    }
    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch, useDistance);
    }
    /** Heard only on the client. */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { }
    public void method_55117(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_7867 type) {
        method_8454(entity, damageSource, behavior, x, y, z, power, createFire, type, particle("explosion"), particle("explosion_emitter"),
                class_6880.method_40223(class_3414.method_47908(class_2960.method_60656("entity.generic.explode"))));
    }
    private static class_2394 particle(String id) {
        return class_7923.field_41180.method_17966(class_2960.method_60656(id)).filter(t -> t instanceof class_2394).map(t -> (class_2394) t).orElse(null);
    }
    public void method_8454(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire,
            class_7867 type, class_2394 particle, class_2394 emitterParticle, class_6880<class_3414> sound) { }

    @Override public class_5819 method_8409() { return field_9229; }
    @Override public MinecraftServer method_8503() { return null; }
    @Override public void close() { }

    // World.ExplosionSourceType
    public enum class_7867 { field_40888, field_40889, field_40890, field_40891, field_51779 } // NONE, BLOCK, MOB, TNT, TRIGGER
}
