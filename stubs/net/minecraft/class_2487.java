// Stand-in for the host: Minecraft's class_2487 (NbtCompound): named values (numbers, strings, compounds, lists; an
// item stack's component values as they are), printed as SNBT; getters give 0, "" or an empty compound when missing.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487() {}

    private Number number(String key) { return entries.get(key) instanceof Number n ? n : entries.get(key) instanceof Boolean b ? (b ? 1 : 0) : 0; }

    /** Host side: a value as it is stored (a boxed number, a String, an element, or a component value). */
    public Object getRaw(String key) { return entries.get(key); }
    public void putRaw(String key, Object value) { entries.put(key, value); }

    public boolean method_10545(String key) { return entries.containsKey(key); } // contains
    public Set<String> method_10541() { return entries.keySet(); } // getKeys
    public boolean method_33133() { return entries.isEmpty(); } // isEmpty
    public class_2520 method_10566(String key, class_2520 element) { entries.put(key, element); return element; } // put
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); } // putBoolean
    public void method_10567(String key, byte value) { entries.put(key, value); } // putByte
    public void method_10575(String key, short value) { entries.put(key, value); } // putShort
    public void method_10569(String key, int value) { entries.put(key, value); } // putInt
    public void method_10544(String key, long value) { entries.put(key, value); } // putLong
    public void method_10548(String key, float value) { entries.put(key, value); } // putFloat
    public void method_10549(String key, double value) { entries.put(key, value); } // putDouble
    public void method_10582(String key, String value) { entries.put(key, value); } // putString
    public void method_25927(String key, java.util.UUID id) { // putUuid
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        entries.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public java.util.UUID method_25926(String key) { // getUuid
        int[] a = entries.get(key) instanceof int[] i && i.length == 4 ? i : new int[4];
        return new java.util.UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public boolean method_10577(String key) { return number(key).byteValue() != 0; } // getBoolean
    public byte method_10571(String key) { return number(key).byteValue(); } // getByte
    public short method_10568(String key) { return number(key).shortValue(); } // getShort
    public int method_10550(String key) { return number(key).intValue(); } // getInt
    public float method_10583(String key) { return number(key).floatValue(); } // getFloat
    public double method_10574(String key) { return number(key).doubleValue(); } // getDouble
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; } // getString
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); } // getCompound
    /**
     * The type argument is ignored here, so any stored list is returned; Minecraft's getList gives
     * an empty list when a non-empty list holds another element type.
     */
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); } // getList

    public class_2487 method_10707() { // copy
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    /**
     * Equality here means equal SNBT text from toString, whereas Minecraft's compound compares its
     * entry maps.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }

    @Override public String toString() {
        StringBuilder s = new StringBuilder("{");
        entries.forEach((k, v) -> {
            if (s.length() > 1) s.append(',');
            // Strings are wrapped in quotes without escaping, and int arrays print with spaces
            // after commas, so the text can differ from Minecraft's SNBT output.
            s.append(k).append(':').append(v instanceof String str ? '"' + str + '"' : v instanceof Byte ? v + "b" : v instanceof Short ? v + "s"
                    : v instanceof Long ? v + "L" : v instanceof Float ? v + "f" : v instanceof Double ? v + "d"
                    : v instanceof int[] a ? java.util.Arrays.toString(a).replace("[", "[I;") : String.valueOf(v));
        });
        return s.append('}').toString();
    }
}
