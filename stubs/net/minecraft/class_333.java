// Stand-in for the host: Minecraft's class_333 (NarratorManager); only its empty text.
package net.minecraft;

public class class_333 {
    public static final class_2561 field_18967 = class_2561.method_43470(""); // EMPTY
}
