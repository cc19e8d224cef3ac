// Stand-in for the host: Minecraft's class_31 (LevelProperties), the one world's saved properties, kept in memory.
package net.minecraft;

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
    @Override public class_1267 method_207() { return class_1267.field_5802; }
    @Override public int method_155() { return clearWeatherTime; }
    @Override public void method_167(int time) { clearWeatherTime = time; }
    @Override public int method_190() { return rainTime; }
    @Override public void method_164(int time) { rainTime = time; }
    @Override public int method_145() { return thunderTime; }
    @Override public void method_173(int time) { thunderTime = time; }
    @Override public class_1928 method_146() { return gameRules; }
}
