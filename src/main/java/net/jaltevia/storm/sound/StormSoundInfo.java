package net.jaltevia.storm.sound;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3414;

/**
 * One storm sound clip: its sound event, its length in milliseconds and a unique name. The
 * name is what the server sends, so each created info is kept by its name for the client.
 */
public final class StormSoundInfo {
    private static final Map<String, StormSoundInfo> BY_NAME = new HashMap<>();

    private final class_3414 soundEvent;
    private final long length;
    private final String name;

    private StormSoundInfo(class_3414 soundEvent, long length, String name) {
        this.soundEvent = soundEvent;
        this.length = length;
        this.name = name;
    }

    public static StormSoundInfo of(class_3414 soundEvent, long length, String name) {
        StormSoundInfo info = new StormSoundInfo(soundEvent, length, name);
        BY_NAME.put(name, info);
        return info;
    }

    /**
     * Returns the info created under this name, or null when there is none.
     */
    public static StormSoundInfo getExisting(String name) {
        return BY_NAME.get(name);
    }

    public class_3414 getSoundEvent() {
        return soundEvent;
    }

    public long getLength() {
        return length;
    }

    public String getName() {
        return name;
    }
}
