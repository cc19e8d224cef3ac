// Stand-in for the host: Minecraft's class_2741 (Properties), the shared block state properties.
package net.minecraft;

/**
 * Each shared property is made once here; the two facing and two half properties share a name but
 * not their values.
 */
public class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_12501 = class_2746.method_11825("inverted");
    public static final class_2746 field_12528 = class_2746.method_11825("occupied");
    public static final class_2746 field_12514 = class_2746.method_11825("persistent");
    public static final class_2746 field_17394 = class_2746.method_11825("signal_fire");
    public static final class_2754<class_2350> field_12525 = class_2754.method_11849("facing", class_2350.class, class_2350.values());
    public static final class_2754<class_2350> field_12481 = class_2754.method_11849("facing", class_2350.class,
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2756> field_12533 = class_2754.method_11849("half", class_2756.class, class_2756.values());
    public static final class_2754<class_2760> field_12518 = class_2754.method_11849("half", class_2760.class, class_2760.values());
    public static final class_2754<class_2742> field_12483 = class_2754.method_11849("part", class_2742.class, class_2742.values());
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    public static final class_2758 field_12538 = class_2758.method_11867("level", 0, 15);
    public static final class_2758 field_27220 = class_2758.method_11867("candles", 1, 4);
}
