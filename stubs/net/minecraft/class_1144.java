// Stand-in for the host: Minecraft's class_1144 (SoundManager): nothing is heard; a played sound is printed once
// ("[sound] id @ x y z") and, while it lasts (a repeating or tickable one), kept in the playing list and ticked; when
// such a sound is stopped or set done, that is printed too ("[sound] stop id @ x y z").
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) { // play
        print("", sound);
        if (sound.method_4786() || sound instanceof class_1117) playing.add(sound);
    }

    public void method_4870(class_1113 sound) { // stop
        int i = playing.indexOf(sound);
        if (i >= 0) print("stop ", playing.remove(i));
    }

    public boolean method_4877(class_1113 sound) { return playing.contains(sound); } // isPlaying

    public void method_18670(boolean paused) { // tick
        if (paused) return;
        for (class_1113 s : new ArrayList<>(playing)) {
            if (s instanceof class_1117 t) {
                if (!t.method_4793()) t.method_16896();
                if (t.method_4793()) print("stop ", s);
                if (t.method_4793() || !t.method_4786()) playing.remove(s);
            }
        }
    }

    private static void print(String what, class_1113 sound) {
        host.Out.line(String.format(Locale.ROOT, "[sound] %s%s @ %.1f %.1f %.1f", what, sound.method_4775(), sound.method_4784(), sound.method_4779(), sound.method_4778()));
    }
}
