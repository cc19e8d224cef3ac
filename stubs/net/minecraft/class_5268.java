// Stand-in for the host: Minecraft's class_5268 (ServerWorldProperties), with the weather timers.
package net.minecraft;

public interface class_5268 extends class_5269 {
    int method_155(); // getClearWeatherTime
    void method_167(int time); // setClearWeatherTime
    int method_190(); // getRainTime
    void method_164(int time); // setRainTime
    int method_145(); // getThunderTime
    void method_173(int time); // setThunderTime
    void method_147(boolean thundering); // setThundering
    void method_29034(long time); // setTime
    void method_29035(long timeOfDay); // setTimeOfDay
    class_1928 method_146(); // getGameRules
}
