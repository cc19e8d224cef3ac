// Stand-in for the host: Minecraft's class_2561 (Text), a piece of chat text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String string) { return new class_5250(string); } // literal

    String method_10851(); // getString: the plain text

    default String method_54160() { return method_10851(); } // getLiteralString
}
