// Stand-in for the host: Minecraft's class_5250 (MutableText), a literal text.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal;

    class_5250(String literal) { this.literal = literal; }

    @Override public String method_10851() { return literal; }
    @Override public String toString() { return literal; }
    @Override public boolean equals(Object o) { return o instanceof class_5250 t && t.literal.equals(literal); }
    @Override public int hashCode() { return literal.hashCode(); }
}
