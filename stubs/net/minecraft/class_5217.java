// Stand-in for the host: Minecraft's class_5217 (WorldProperties), a world's time, weather and difficulty.
package net.minecraft;

public interface class_5217 {
    boolean method_156(); // isRaining
    void method_157(boolean raining); // setRaining
    boolean method_203(); // isThundering
    long method_188(); // getTime
    long method_217(); // getTimeOfDay
    class_1267 method_207(); // getDifficulty
}
