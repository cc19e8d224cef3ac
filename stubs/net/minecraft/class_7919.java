// Stand-in for the host: Minecraft's class_7919 (Tooltip), the text shown over a widget.
package net.minecraft;

public class class_7919 {
    private final class_2561 text;

    private class_7919(class_2561 text) { this.text = text; }

    public static class_7919 method_47407(class_2561 text) { return new class_7919(text); } // of

    /** Host: the tooltip's text. */
    public class_2561 text() { return text; }
}
