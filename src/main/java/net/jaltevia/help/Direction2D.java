package net.jaltevia.help;

import net.minecraft.class_2350;
import org.jetbrains.annotations.Nullable;

/**
 * One or two horizontal directions. The second is null when only one applies.
 */
public final class Direction2D {
    private final class_2350 direction1;
    @Nullable private final class_2350 direction2;

    public Direction2D(class_2350 direction1, @Nullable class_2350 direction2) {
        this.direction1 = direction1;
        this.direction2 = direction2;
    }

    public class_2350 getDirection1() {
        return direction1;
    }

    @Nullable
    public class_2350 getDirection2() {
        return direction2;
    }
}
