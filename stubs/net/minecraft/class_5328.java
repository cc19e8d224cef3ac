// Stand-in for the host: Minecraft's class_5328 (ItemUsage).
package net.minecraft;

public class class_5328 {
    // exchangeStack: one input item becomes the output; a creative player keeps the input
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        if (!player.method_7337()) input.method_7934(1);
        if (input.method_7960()) return output;
        player.method_7270(output);
        return input;
    }
}
