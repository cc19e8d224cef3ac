// Stand-in for the host: Minecraft's class_31 (LevelProperties), the one world's saved properties, kept in memory
// and saved in the world folder as level.properties (the weather, its timers and the times).
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Keeps the weather, its timers and both times in fields; the host methods copy only those seven
 * values to and from level.properties, so game rules start fresh on every load.
 */
public class class_31 implements class_5268 {
    private boolean raining, thundering;
    private long time, timeOfDay;
    private int clearWeatherTime, rainTime, thunderTime;
    private final class_1928 gameRules = new class_1928();

    @Override public boolean method_156() { return raining; }
    @Override public void method_157(boolean raining) { this.raining = raining; }
    @Override public boolean method_203() { return thundering; }
    @Override public void method_147(boolean thundering) { this.thundering = thundering; }
    @Override public long method_188() { return time; }
    @Override public void method_29034(long time) { this.time = time; }
    @Override public long method_217() { return timeOfDay; }
    @Override public void method_29035(long timeOfDay) { this.timeOfDay = timeOfDay; }
    /**
     * Always the same difficulty constant, where Minecraft returns the world's stored difficulty.
     */
    @Override public class_1267 method_207() { return class_1267.field_5802; }
    @Override public int method_155() { return clearWeatherTime; }
    @Override public void method_167(int time) { clearWeatherTime = time; }
    @Override public int method_190() { return rainTime; }
    @Override public void method_164(int time) { rainTime = time; }
    @Override public int method_145() { return thunderTime; }
    @Override public void method_173(int time) { thunderTime = time; }
    @Override public class_1928 method_146() { return gameRules; }

    /** Host: the properties saved in the world folder, or clear weather at time 0 if it holds none. */
    public static class_31 hostLoad(Path worldDir) {
        class_31 p = new class_31();
        Path file = worldDir.resolve("level.properties");
        if (!Files.exists(file)) return p;
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            saved.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        p.raining = Boolean.parseBoolean(saved.getProperty("raining"));
        p.thundering = Boolean.parseBoolean(saved.getProperty("thundering"));
        p.rainTime = Integer.parseInt(saved.getProperty("rainTime"));
        p.thunderTime = Integer.parseInt(saved.getProperty("thunderTime"));
        p.clearWeatherTime = Integer.parseInt(saved.getProperty("clearWeatherTime"));
        p.time = Long.parseLong(saved.getProperty("time"));
        p.timeOfDay = Long.parseLong(saved.getProperty("timeOfDay"));
        return p;
    }

    /** Host: saves them in the world folder (when the server saves the world). */
    public void hostSave(Path worldDir) {
        Properties saved = new Properties();
        saved.setProperty("raining", String.valueOf(raining));
        saved.setProperty("thundering", String.valueOf(thundering));
        saved.setProperty("rainTime", String.valueOf(rainTime));
        saved.setProperty("thunderTime", String.valueOf(thunderTime));
        saved.setProperty("clearWeatherTime", String.valueOf(clearWeatherTime));
        saved.setProperty("time", String.valueOf(time));
        saved.setProperty("timeOfDay", String.valueOf(timeOfDay));
        try (Writer out = Files.newBufferedWriter(worldDir.resolve("level.properties"))) {
            saved.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
