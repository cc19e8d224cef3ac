package net.jaltevia.storm.sound;

import java.util.List;

/**
 * A group of interchangeable storm sound clips.
 */
public final class StormSound {
    private final List<StormSoundInfo> soundInfos;
    private boolean onTopChannel = false;

    public StormSound(StormSoundInfo... soundInfos) {
        this.soundInfos = List.of(soundInfos);
    }

    /**
     * Marks this group to play on the top channel, over the other groups.
     */
    public StormSound playOnTopChannel() {
        this.onTopChannel = true;
        return this;
    }

    public boolean isOnTopChannel() {
        return onTopChannel;
    }

    public List<StormSoundInfo> getSoundInfos() {
        return soundInfos;
    }
}
