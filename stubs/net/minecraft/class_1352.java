// Stand-in for the host: Minecraft's class_1352 (Goal), a piece of mob AI run by a GoalSelector.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264(); // canStart
    public boolean method_6266() { return method_6264(); } // shouldContinue
    public boolean method_6267() { return true; } // canStop
    public void method_6269() { } // start
    public void method_6270() { } // stop
    public void method_6268() { } // tick
    public void method_6265(EnumSet<class_4134> controls) { this.controls.clear(); this.controls.addAll(controls); } // setControls
    public EnumSet<class_4134> method_6271() { return controls; } // getControls

    // Goal.Control
    public enum class_4134 {
        field_18405 // MOVE
    }
}
