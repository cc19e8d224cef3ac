// Stand-in for the host: Minecraft's class_3481 (BlockTags), with the contents the stand-in's blocks need.
package net.minecraft;

import static net.minecraft.class_2246.*;

public class class_3481 {
    public static final class_6862<class_2248> field_15503 = of("leaves").add(field_10503, field_28673, field_28674, field_42731, field_54714); // LEAVES
    public static final class_6862<class_2248> field_20341 = of("crops").add(field_10293); // CROPS
    public static final class_6862<class_2248> field_15494 = of("doors").add(field_10149); // DOORS
    public static final class_6862<class_2248> field_16584 = of("fences"); // FENCES
    public static final class_6862<class_2248> field_49051 = of("blocks_wind_charge_explosions").add(field_9987); // BLOCKS_WIND_CHARGE_EXPLOSIONS

    private static class_6862<class_2248> of(String id) { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id)); }
}
