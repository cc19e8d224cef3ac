// Stand-in for the host: Minecraft's class_5838 (SleepManager): counts the sleeping players.
package net.minecraft;

import java.util.List;

/**
 * Counts non-spectators and sleepers as the game does; 3 players at 50 percent need ceil(1.5), so
 * 2 sleepers.
 */
public class class_5838 {
    private int total, sleeping;

    public boolean method_33814(List<? extends class_1657> players) { // update
        int oldTotal = total, oldSleeping = sleeping;
        total = 0; sleeping = 0;
        for (class_1657 p : players) {
            if (p.method_7325()) continue;
            total++;
            if (p.method_6113()) sleeping++;
        }
        return (oldSleeping > 0 || sleeping > 0) && (oldTotal != total || oldSleeping != sleeping);
    }
    public boolean method_33812(int percentage) { return sleeping >= method_33816(percentage); } // canSkipNight
    public boolean method_33813(int percentage, List<? extends class_1657> players) { // canResetTime
        int ready = (int) players.stream().filter(class_1657::method_7276).count();
        return ready >= method_33816(percentage);
    }
    public int method_33816(int percentage) { return Math.max(1, class_3532.method_15386(total * percentage / 100.0F)); } // getNightSkippingRequirement
    public void method_33811() { sleeping = 0; } // clearSleeping
}
