// Stand-in for the host: Minecraft's class_2668 (GameStateChangeS2CPacket), a reason and a value (the
// weather changes in use).
package net.minecraft;

public class class_2668 implements class_2596<class_2602> {
    public static final class_5402 field_25646 = new class_5402(1); // RAIN_STARTED
    public static final class_5402 field_25647 = new class_5402(2); // RAIN_STOPPED
    public static final class_5402 field_25652 = new class_5402(7); // RAIN_GRADIENT_CHANGED
    public static final class_5402 field_25653 = new class_5402(8); // THUNDER_GRADIENT_CHANGED
    private final class_5402 reason;
    private final float value;

    public class_2668(class_5402 reason, float value) {
        this.reason = reason;
        this.value = value;
    }


    @Override public void method_11054(class_2602 listener) { listener.method_11085(this); }

    // GameStateChangeS2CPacket.Reason
    public static class class_5402 {
        final int id;

        public class_5402(int id) { this.id = id; }
    }
}
