// Stand-in for the host: Minecraft's class_4135 (PrioritizedGoal): a goal, its priority and whether it runs.
package net.minecraft;

public class class_4135 {
    private final int priority;
    private final class_1352 goal;
    private boolean running;

    public class_4135(int priority, class_1352 goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public class_1352 method_19058() { return goal; } // getGoal
    public int method_19057() { return priority; } // getPriority
    public boolean method_19056() { return running; } // isRunning
    public void method_6269() { if (!running) { running = true; goal.method_6269(); } } // start
    public void method_6270() { if (running) { running = false; goal.method_6270(); } } // stop
}
