// Stand-in for the host: Minecraft's class_4185 (ButtonWidget), a button that runs its press action.
package net.minecraft;

public class class_4185 extends class_4264 {
    private final class_4241 onPress;

    /**
     * Takes no narration supplier in this stub, unlike Minecraft's ButtonWidget, whose constructor
     * also takes one that gives the button's spoken description.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); } // builder

    @Override public void method_25306() { onPress.onPress(this); }

    // ButtonWidget.PressAction
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    // ButtonWidget.Builder
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

        public class_7840 method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; } // dimensions
        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); } // build
    }
}
