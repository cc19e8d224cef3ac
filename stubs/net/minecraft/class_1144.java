// Stand-in for the host: Minecraft's class_1144 (SoundManager): nothing is heard; a played sound is printed once
// ("[sound] id @ x y z") and, while it lasts (a repeating or tickable one), kept in the playing list and ticked.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) { // play
        host.Out.line(String.format(Locale.ROOT, "[sound] %s @ %.1f %.1f %.1f", sound.method_4775(), sound.method_4784(), sound.method_4779(), sound.method_4778()));
        if (sound.method_4786() || sound instanceof class_1117) playing.add(sound);
    }

    public void method_4870(class_1113 sound) { playing.remove(sound); } // stop

    public boolean method_4877(class_1113 sound) { return playing.contains(sound); } // isPlaying

    public void method_18670(boolean paused) { // tick
        if (paused) return;
        for (class_1113 s : new ArrayList<>(playing)) {
            if (s instanceof class_1117 t) {
                if (!t.method_4793()) t.method_16896();
                if (t.method_4793() || !t.method_4786()) playing.remove(s);
            }
        }
    }
}
