// Stand-in for the host: Minecraft's class_1293 (StatusEffectInstance): effect, duration and amplifier, counted down
// by the living entity that has it.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() { return type; } // getEffectType
    public int method_5584() { return duration; } // getDuration
    public int method_5578() { return amplifier; } // getAmplifier
    public boolean method_5592() { return showIcon; } // shouldShowIcon

    // counts one tick down; false once the effect has run out
    public boolean method_5585(class_1309 entity, Runnable onUpdate) { return --duration > 0; } // update

    // takes over a longer or stronger instance of the same effect
    public boolean method_5590(class_1293 other) { // upgrade
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        return true;
    }
}
