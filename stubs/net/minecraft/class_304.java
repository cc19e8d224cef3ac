// Stand-in for the host: Minecraft's class_304 (KeyBinding): counts presses, which the host makes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> field_1657 = new HashMap<>(); // KEYS_BY_ID
    private final String field_1660, field_1659; // translationKey, category
    private final int code;
    private int field_1661; // timesPressed

    public class_304(String translationKey, int code, String category) {
        this.field_1660 = translationKey; this.code = code; this.field_1659 = category;
        field_1657.put(translationKey, this);
    }

    public boolean method_1436() { // wasPressed
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }

    public String method_1431() { return field_1660; } // getTranslationKey

    /** Host: one press of the key. */
    public void hostPress() { field_1661++; }

    @Override public String toString() { return field_1660 + " (key " + code + ", " + field_1659 + ")"; }
}
