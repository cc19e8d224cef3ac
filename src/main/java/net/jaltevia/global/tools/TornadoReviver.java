package net.jaltevia.global.tools;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.jaltevia.global.Global;
import net.jaltevia.storm.TornadoEntity;

/**
 * Brings a tornado back. An "on" reviver, queued when a tornado was removed because its world had
 * no players, or loaded from the world data, spawns the tornado again once its world has a player
 * and there is room for another tornado, and is then done. An "off" reviver is a snapshot of a live
 * tornado, refreshed by that tornado, so that it is saved with the world data; it never spawns
 * anything.
 */
public class TornadoReviver {
    private final class_3218 world;
    private final class_2338 pos;
    private final byte type;
    private final boolean demon;
    private class_2338 target = null;
    private boolean on = true;
    private int id = -1;
    private boolean dying = false;
    private boolean altBound = false;
    private boolean done = false;

    public TornadoReviver(class_3218 world, class_2338 pos, byte type, boolean demon) {
        this.world = world;
        this.pos = pos;
        this.type = type;
        this.demon = demon;
    }

    /**
     * The target the revived tornado heads for; null lets it choose one.
     */
    public TornadoReviver with(class_2338 target) {
        this.target = target;
        return this;
    }

    /**
     * Makes this the snapshot of the live tornado with this entity id.
     */
    public TornadoReviver off(int entityId, boolean dying) {
        this.on = false;
        this.id = entityId;
        this.dying = dying;
        return this;
    }

    /**
     * Whether a custom tornado is bound to the 2nd (alt) custom settings.
     */
    public TornadoReviver binded(boolean altBound) {
        this.altBound = altBound;
        return this;
    }

    /**
     * Tornadoes only register in the overworld, so a reviver for another world is dropped rather
     * than spawning a tornado that removes itself and queues a new reviver at once.
     */
    public void update() {
        if (!on || done) return;
        if (world.method_27983() != class_1937.field_25179) {
            done = true;
            return;
        }
        if (world.method_18456().isEmpty() || Global.maxTornadoesReached()) return;

        TornadoEntity tornado = new TornadoEntity(TornadoEntity.getEntityTypeFrom(type), world);
        Global.forceChunksForTornadoSpawn(world, tornado, new class_1923(pos));
        tornado.method_5725(pos, 0, 0);
        if (demon) tornado.asDemon();
        if (altBound) tornado.bindToAlt();
        tornado.setCurrentTarget(target);
        world.method_8649(tornado);
        done = true;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isOn() {
        return on;
    }

    /**
     * The live tornado's entity id, or -1 for a reviver that is on.
     */
    public int getID() {
        return id;
    }

    public boolean isDying() {
        return dying;
    }

    public class_2338 getPos() {
        return pos;
    }

    public byte getType() {
        return type;
    }

    public boolean isDemon() {
        return demon;
    }

    public boolean boundToAlt() {
        return altBound;
    }
}
