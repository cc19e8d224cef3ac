// Stand-in for the host: Minecraft's class_7921 (SimpleDefaultedRegistry): unknown ids and values give the default entry.
package net.minecraft;

public class class_7921<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;

    public class_7921(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60654(defaultId);
    }

    public class_2960 method_10137() { return defaultId; }

    @Override public T method_63535(class_2960 id) {
        T value = id == null ? null : super.method_63535(id);
        return value != null ? value : super.method_63535(defaultId);
    }

    @Override public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id != null ? id : defaultId;
    }
}
