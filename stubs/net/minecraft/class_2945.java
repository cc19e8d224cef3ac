// Stand-in for the host: Minecraft's class_2945 (DataTracker): the tracked values of one entity, by key id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) { this.values = values; }

    // ids continue from the superclass's last id, as each class registers its keys
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { // registerData
        int id = 0;
        for (Class<?> c = owner.getSuperclass(); c != null && id == 0; c = c.getSuperclass()) if (LAST_ID.containsKey(c)) id = LAST_ID.get(c) + 1;
        if (LAST_ID.containsKey(owner)) id = LAST_ID.get(owner) + 1;
        LAST_ID.put(owner, id);
        return handler.method_12717(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { // get
        if (!values.containsKey(key.comp_2327())) throw new IllegalArgumentException("Unknown tracked data " + key.comp_2327());
        return (T) values.get(key.comp_2327());
    }

    public <T> void method_12778(class_2940<T> key, T value) { // set
        if (!values.containsKey(key.comp_2327())) throw new IllegalArgumentException("Unknown tracked data " + key.comp_2327());
        values.put(key.comp_2327(), value);
    }

    // host: the client copy of an entity takes the server entity's values
    public void copyFrom(class_2945 other) { values.putAll(other.values); }

    // DataTracker.Builder
    public static class class_9222 {
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) { }

        public <T> class_9222 method_56912(class_2940<T> key, T value) { values.put(key.comp_2327(), value); return this; } // add
        public class_2945 method_56911() { return new class_2945(values); } // build
    }
}
