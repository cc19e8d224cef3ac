package net.jaltevia.global.tools;

import java.util.Optional;

import net.minecraft.class_3218;
import net.jaltevia.global.Global;

/**
 * Starts rain or thunder once its delay has run out, then is done. Weather drops a pending
 * executor when rain starts on its own, and follows a worsened one with a thunder executor.
 */
public class WeatherExecutor {
    private final class_3218 world;
    private final WeatherToExecute weather;
    private int delayTicks;
    private boolean done = false;
    private boolean worsen = false;

    /**
     * Without a delay, one of 0 to 8999 ticks is rolled, as for an executor restored from the
     * world data.
     */
    public WeatherExecutor(class_3218 world, WeatherToExecute weather, Optional<Integer> delayTicks) {
        this.world = world;
        this.weather = weather;
        this.delayTicks = delayTicks.orElseGet(() -> world.method_8409().method_43048(9000));
    }

    public void update() {
        if (done || delayTicks-- > 0) return;

        if (weather == WeatherToExecute.THUNDER) Global.setThundering(world);
        else Global.setRaining(world);
        done = true;
    }

    public boolean isDone() {
        return done;
    }

    public boolean shouldWorsen() {
        return worsen;
    }

    /**
     * Marks this executor to be followed by thunder once done, and returns it.
     */
    public WeatherExecutor worsen() {
        worsen = true;
        return this;
    }

    public WeatherToExecute getWeather() {
        return weather;
    }

    /**
     * The names are saved in the world data and read back with valueOf.
     */
    public enum WeatherToExecute {
        RAIN, THUNDER
    }
}
