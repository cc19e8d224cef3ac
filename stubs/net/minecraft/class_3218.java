// Stand-in for the host: Minecraft's class_3218 (ServerWorld), the overworld of the integrated server.
// One tick (method_18765): sleeping, weather (tickWeather), time, scheduled block ticks, the chunks
// around players and forced chunks (tickChunk: lightning, random ticks), entities, block entities,
// then the queued block-entity updates go to the clients.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425, class_10245 {
    public static final class_6017 field_41749 = class_6019.method_35017(12000, 180000); // CLEAR_WEATHER_DURATION_PROVIDER
    public static final class_6017 field_41750 = class_6019.method_35017(12000, 24000); // RAIN_WEATHER_DURATION_PROVIDER
    public static final class_6017 field_41751 = class_6019.method_35017(3600, 15600); // THUNDER_WEATHER_DURATION_PROVIDER
    private final MinecraftServer field_13959; // server
    private final class_5268 field_24456; // worldProperties
    private final class_5838 field_28859 = new class_5838(); // sleepManager
    private final class_3215 chunkManager = new class_3215();
    private final LongSet forcedChunks = new LongOpenHashSet();
    private final PriorityQueue<Tick> blockTicks = new PriorityQueue<>();
    private final Set<Tick> queuedTicks = new HashSet<>();
    private long tickOrder;

    private record Tick(class_2338 pos, class_2248 block, long time, long order) implements Comparable<Tick> {
        @Override public int compareTo(Tick o) { return time != o.time ? Long.compare(time, o.time) : Long.compare(order, o.order); }
        @Override public boolean equals(Object o) { return o instanceof Tick t && t.pos.equals(pos) && t.block == block; }
        @Override public int hashCode() { return pos.hashCode() * 31 + block.hashCode(); }
    }

    /** Host: the overworld of this server, flat ground, with the properties saved in its folder (or clear weather at time 0). */
    public class_3218(MinecraftServer server) { this(server, class_31.hostLoad(server.method_27050(class_5218.field_24188))); }
    private class_3218(MinecraftServer server, class_31 properties) {
        super(properties, field_25179, null, null, false, false, 0L, 1000000);
        field_13959 = server;
        field_24456 = properties;
    }

    @Override public MinecraftServer method_8503() { return field_13959; }
    @Override public class_3218 method_8410() { return this; }
    public class_1928 method_64395() { return field_24456.method_146(); } // getGameRules
    public class_3215 method_14178() { return chunkManager; } // getChunkManager
    @Override public class_2802 method_8398() { return chunkManager; }
    @SuppressWarnings("unchecked")
    @Override public List<class_3222> method_18456() { return (List<class_3222>) super.method_18456(); }
    public void method_18213(class_3222 player) { method_8649(player); } // onPlayerConnected

    /**
     * shouldKeepTicking is never read in this stub, while vanilla hands it to its chunk manager's
     * tick.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) { // tick
        class_1928 rules = method_64395();
        int percentage = rules.method_8356(class_1928.field_28357);
        field_28859.method_33814(method_18456());
        if (field_28859.method_33812(percentage) && field_28859.method_33813(percentage, method_18456())) {
            if (rules.method_8355(class_1928.field_19396)) { long t = method_8532() + 24000L; field_24456.method_29035(t - t % 24000L); }
            method_23660();
            if (rules.method_8355(class_1928.field_19406) && method_8419()) {
                field_24456.method_164(0); field_24456.method_157(false); field_24456.method_173(0); field_24456.method_147(false);
            }
        }
        method_39501();
        field_24456.method_29034(method_8510() + 1);
        if (rules.method_8355(class_1928.field_19396)) field_24456.method_29035(method_8532() + 1);
        long now = method_8510();
        // Every due tick runs in this pass with no cap, while vanilla runs at most 65536 scheduled
        // block ticks per world tick.
        while (!blockTicks.isEmpty() && blockTicks.peek().time <= now) {
            Tick t = blockTicks.poll();
            queuedTicks.remove(t);
            class_2680 state = method_8320(t.pos);
            if (state.method_27852(t.block)) state.method_26192(this, t.pos, field_9229);
        }
        Set<Long> ticking = new HashSet<>(forcedChunks);
        for (class_3222 p : method_18456()) {
            int cx = p.method_24515().method_10263() >> 4, cz = p.method_24515().method_10260() >> 4;
            // A fixed 9 by 9 square of chunks around each player ticks here, while vanilla uses
            // the simulation distance.
            for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) ticking.add(class_1923.method_8331(cx + x, cz + z));
        }
        int speed = rules.method_8356(class_1928.field_19399);
        for (long c : ticking) method_18203(method_8497(class_1923.method_8325(c), class_1923.method_8332(c)), speed);
        hostTickEntities();
        hostTickBlockEntities();
        for (class_2338 pos : new ArrayList<>(chunkManager.pendingUpdates)) {
            class_2586 be = method_8321(pos);
            class_2596<?> packet = be == null ? null : be.method_38235();
            if (packet != null) field_13959.method_3760().method_14589(packet, method_27983());
        }
        chunkManager.pendingUpdates.clear();
    }

    /** Natural lightning in thunderstorms, then random ticks in every section up to the chunk's top. */
    public void method_18203(class_2818 chunk, int randomTickSpeed) { // tickChunk
        int x0 = chunk.method_12004().method_8326(), z0 = chunk.method_12004().method_8328();
        // Vanilla also aims the bolt at lightning rods or living entities near the chosen column
        // and may spawn a skeleton horse trap. This stub strikes only the heightmap top of a
        // random column and does neither.
        if (method_8419() && method_8546() && field_9229.method_43048(100000) == 0) {
            class_2338 pos = method_8598(class_2902.class_2903.field_13197, method_8536(x0, 0, z0, 15));
            if (method_8520(pos)) {
                class_1297 bolt = class_1299.field_6112.method_5883(this, class_3730.field_16459);
                if (bolt != null) { bolt.method_29495(class_243.method_24955(pos)); method_8649(bolt); }
            }
        }
        int top = method_31607();
        for (int x = 0; x < 16; x += 15) for (int z = 0; z < 16; z += 15) top = Math.max(top, method_8624(class_2902.class_2903.field_13202, x0 + x, z0 + z));
        top = Math.max(top, hostChunkTop(chunk.method_12004()));
        // Random ticks reach only the sections from the bottom up to the highest top found above,
        // and no snow or ice forms here. Vanilla visits every section that holds random-ticking
        // blocks.
        for (int sy = method_31607(); sy <= top; sy += 16)
            for (int i = 0; i < randomTickSpeed; i++) {
                class_2338 pos = new class_2338(x0 + field_9229.method_43048(16), sy + field_9229.method_43048(16), z0 + field_9229.method_43048(16));
                class_2680 state = method_8320(pos);
                if (state.method_26229()) state.method_26199(this, pos, field_9229);
            }
    }

    /** Vanilla weather: clear, rain and thunder timers flip the flags; the gradients follow them. */
    public void method_39501() { // tickWeather
        boolean wasRaining = method_8419();
        if (method_8597().comp_642()) {
            if (method_64395().method_8355(class_1928.field_19406)) {
                int clear = field_24456.method_155(), thunder = field_24456.method_145(), rain = field_24456.method_190();
                boolean thundering = field_9232.method_203(), raining = field_9232.method_156();
                if (clear > 0) {
                    clear--; thunder = thundering ? 0 : 1; rain = raining ? 0 : 1; thundering = false; raining = false;
                } else {
                    if (thunder > 0) { if (--thunder == 0) thundering = !thundering; }
                    else thunder = (thundering ? field_41751 : field_41749).method_35008(field_9229);
                    if (rain > 0) { if (--rain == 0) raining = !raining; }
                    else rain = (raining ? field_41750 : field_41749).method_35008(field_9229);
                }
                field_24456.method_173(thunder); field_24456.method_164(rain); field_24456.method_167(clear);
                field_24456.method_147(thundering); field_24456.method_157(raining);
            }
            field_9251 = field_9234;
            field_9234 = class_3532.method_15363(field_9234 + (field_9232.method_203() ? 0.01F : -0.01F), 0, 1);
            field_9253 = field_9235;
            field_9235 = class_3532.method_15363(field_9235 + (field_9232.method_156() ? 0.01F : -0.01F), 0, 1);
        }
        if (field_9253 != field_9235) send(new class_2668(class_2668.field_25652, field_9235));
        if (field_9251 != field_9234) send(new class_2668(class_2668.field_25653, field_9234));
        if (wasRaining != method_8419()) {
            send(new class_2668(wasRaining ? class_2668.field_25647 : class_2668.field_25646, 0.0F));
            send(new class_2668(class_2668.field_25652, field_9235));
            send(new class_2668(class_2668.field_25653, field_9234));
        }
    }
    private void send(class_2596<?> packet) { if (field_13959.method_3760() != null) field_13959.method_3760().method_14589(packet, method_27983()); }

    public void method_23660() { // wakeSleepingPlayers
        field_28859.method_33811();
        for (class_3222 p : method_18456()) if (p.method_6113()) p.method_7358(false, false);
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { // setWeather
        field_24456.method_167(clearDuration); field_24456.method_164(rainDuration); field_24456.method_173(rainDuration);
        field_24456.method_157(raining); field_24456.method_147(thundering);
    }
    public void method_29199(long timeOfDay) { field_24456.method_29035(timeOfDay); } // setTimeOfDay

    public LongSet method_17984() { return forcedChunks; } // getForcedChunks
    public boolean method_17988(int x, int z, boolean forced) { // setChunkForced
        long key = class_1923.method_8331(x, z);
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }
    @Override public boolean method_8393(int x, int z) { return forcedChunks.contains(class_1923.method_8331(x, z)) || super.method_8393(x, z); }

    @Override public void method_64310(class_2338 pos, class_2248 block, int delay) { // scheduleBlockTick
        Tick t = new Tick(pos.method_10062(), block, method_8510() + delay, tickOrder++);
        if (queuedTicks.add(t)) blockTicks.add(t);
    }
    /**
     * This only marks the block entity for sending, while vanilla also makes mobs whose paths
     * cross the changed block plan their paths again.
     */
    @Override public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { chunkManager.method_14128(pos); }
    @Override public void method_8421(class_1297 entity, byte status) { send(new class_2663(entity, status)); }
    @Override public void method_20290(int eventId, class_2338 pos, int data) { // syncWorldEvent: to the players within 64 blocks
        for (class_3222 p : method_18456())
            if (p.method_19538().method_1028(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) < 64 * 64) p.field_13987.method_14364(new class_2673(eventId, pos, data));
    }

    /** Sends the particles to the players within 32 blocks (their client spawns them); returns how many got them. */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        class_2675 packet = new class_2675(particle, false, false, x, y, z, (float) dx, (float) dy, (float) dz, (float) speed, count);
        int sent = 0;
        for (class_3222 p : method_18456())
            if (p.method_19538().method_1028(x, y, z) < 32 * 32) { p.field_13987.method_14364(packet); sent++; }
        return sent;
    }

    @Override public void method_8454(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire,
            class_7867 type, class_2394 particle, class_2394 emitterParticle, class_6880<class_3414> sound) {
        // Whether blocks break here depends only on the explosion type, while vanilla also checks
        // game rules such as mob griefing.
        boolean destroy = type == class_7867.field_40889 || type == class_7867.field_40890 || type == class_7867.field_40891;
        new class_1927.Impl(this, entity, new class_243(x, y, z), power).explode(damageSource != null ? damageSource : class_1927.method_55108(this, entity),
                behavior != null ? behavior : new class_5362(), destroy, createFire);
        hostSound(sound.comp_349(), x, y, z);
        class_2394 shown = power >= 2.0F && destroy ? emitterParticle : particle;
        if (shown != null) method_65096(shown, x, y, z, 1, 0, 0, 0, 0);
    }
}
