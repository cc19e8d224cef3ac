// Stand-in for the host: Minecraft's class_5544 (CandleBlock), one to four candles.
package net.minecraft;

public class class_5544 extends class_5540 implements class_3737 {
    public static final class_2758 field_27174 = class_2741.field_27220; // CANDLES

    public class_5544(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_27174, 1).method_11657(field_27083, false).method_11657(class_2741.field_12508, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_27174, field_27083, class_2741.field_12508); }
    /**
     * This stub gives one fixed shape for any candle count, whereas Minecraft's shape depends on
     * the number of candles.
     */
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(5, 0, 5, 11, 6, 11); }
}
