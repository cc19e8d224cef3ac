// Stand-in for the host: Minecraft's class_5676 (CyclingButtonWidget): each press moves to the next value, shows
// "Option: value" and calls its update callback.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_4264 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5678<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, List<T> values, T value, Function<T, class_2561> valueToText, class_5678<T> callback) {
        super(x, y, width, height, optionText);
        this.optionText = optionText; this.values = values; this.valueToText = valueToText; this.callback = callback;
        method_32605(value);
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) { return new class_5677<>(valueToText); } // builder

    public void method_32605(T value) { // setValue
        this.value = value;
        method_25355(class_2561.method_43470(optionText.method_10851() + ": " + valueToText.apply(value).method_10851()));
    }

    @Override
    public void method_25306() {
        // Each press always steps forward and wraps to the first value after the last; the host's
        // widget steps backward instead while Shift is held.
        T next = values.get((values.indexOf(value) + 1) % values.size());
        method_32605(next);
        callback.onValueChange(this, next);
    }

    // CyclingButtonWidget.Builder
    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initial;

        public class_5677(Function<T, class_2561> valueToText) { this.valueToText = valueToText; }

        public class_5677<T> method_32620(Collection<T> values) { this.values = new ArrayList<>(values); return this; } // values
        public class_5677<T> method_32619(T value) { this.initial = value; return this; } // initially
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) { // build
            return new class_5676<>(x, y, width, height, optionText, values, initial != null ? initial : values.get(0), valueToText, callback);
        }
    }

    // CyclingButtonWidget.UpdateCallback
    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
